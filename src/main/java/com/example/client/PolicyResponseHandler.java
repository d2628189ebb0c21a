/*
 * Callback contract that decides how an add or query reply completes the future that the client
 * handed back for that request.
 */
package com.example.client;

import obdaNo.ObdaNo.PolicyMessage;

import java.util.concurrent.CompletableFuture;

public interface PolicyResponseHandler {

    void handleAddPolicyResponse(CompletableFuture<PolicyMessage> future,
            PolicyMessage response);

    void handleQueryPolicyResponse(CompletableFuture<PolicyMessage> future,
            PolicyMessage response);
    
}
