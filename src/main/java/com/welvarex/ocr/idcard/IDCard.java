/*
 * Carries the scanned card image bytes between components as a Parcelable. The byte array is its
 * only state, and it is written to and read from the parcel in the same single step.
 */
package com.welvarex.ocr.idcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scanned ID card side as the scanner returns it (extra "com.welvarex.card.scanResult").
 * The card result is the captured card image as JPEG bytes; the server reads name and number
 * from it.
 */
public class IDCard implements Parcelable {

  private byte[] cardResult;

  public IDCard(byte[] cardResult) {
    this.cardResult = cardResult;
  }

  protected IDCard(Parcel in) {
    // Reads the array that writeToParcel wrote. createByteArray gives back null when null was
    // written.
    cardResult = in.createByteArray();
  }

  /**
   * The JPEG bytes of the card image; null when the scan produced no image.
   */
  public byte[] getCardResult() {
    return cardResult;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(cardResult);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Required by Parcelable. Android uses it to rebuild the card when the card is read back from an
   * Intent extra.
   */
  public static final Creator<IDCard> CREATOR = new Creator<IDCard>() {
    @Override
    public IDCard createFromParcel(Parcel in) {
      return new IDCard(in);
    }

    @Override
    public IDCard[] newArray(int size) {
      return new IDCard[size];
    }
  };
}
