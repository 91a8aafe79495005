package com.welvarex.ocr.bankcard;

/**
 * A recognised bank card as LFBankCardScan's native recognizer returns it. The vendor's native
 * library fills it; nothing in the app reads it.
 */
public class BankCard {
}
