package com.lannevik.isme.base.mvp;

/**
 * Marker for the models of the contracts: each fetches its replies through ApiClient.
 */
public interface BaseModel {
}
