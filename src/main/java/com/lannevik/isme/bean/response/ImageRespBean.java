/*
 * Holds only the uploaded photo's id, which a later pay request must carry.
 */
package com.lannevik.isme.bean.response;

/**
 * Reply to the photo upload (1018): the id that the pay request (1011) carries.
 */
public class ImageRespBean {
    private String imageId;// 照片ID

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
