/*
 * requestData gives the POST body; process receives the response text.
 */
package com.telteza.base;

interface SubscriptionRequest {
    void process(String string);

    String requestData();
}
