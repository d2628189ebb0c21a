/*
 * Runs one add-then-query round trip against a policy server named on the command line, waiting up
 * to 10 seconds for each answer. The handler passes each response into its future unchanged. The
 * query uses the id that the add returned, so the two calls must run in this order.
 */
package com.example.client;

import obdaNo.ObdaNo.PolicyMessage;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Adds a policy and queries it back: main(host port policyJSON accessRightsJSON [tls]).
 */
public class PolicyServicesExample {

    public static void main(String[] args) throws Exception {
        // The first four arguments are required; with fewer, indexing args throws before any
        // connection is made.
        String host = args[0];
        int port = Integer.parseInt(args[1]);
        // TLS is used only when a fifth argument parses as "true", in any letter case; any other
        // value, or no fifth argument, gives plaintext.
        boolean tls = args.length > 4 && Boolean.parseBoolean(args[4]);

        PolicyResponseHandler handler = new PolicyResponseHandler() {

            @Override
            public void handleAddPolicyResponse(CompletableFuture<PolicyMessage> future,
                    PolicyMessage response) {
                future.complete(response);
            }

            @Override
            public void handleQueryPolicyResponse(CompletableFuture<PolicyMessage> future,
                    PolicyMessage response) {
                future.complete(response);
            }
        };

        PolicyServicesClient client = new PolicyServicesClient(host, port, tls, handler);
        try {
            // get blocks for at most 10 seconds: running out of time throws TimeoutException, and
            // a future completed with an error throws ExecutionException.
            PolicyMessage added = client.addPolicy(args[2]).get(10, TimeUnit.SECONDS);
            System.out.println("Added policy " + added.getId() + ": " + added.getPolicyJSON());

            PolicyMessage queried = client.queryPolicy(added.getId(), args[3]).get(10, TimeUnit.SECONDS);
            System.out.println("Policy " + queried.getId() + ": " + queried.getPolicyJSON()
                    + ", access rights " + queried.getAccessRightsJSON());
        } catch (ExecutionException | TimeoutException e) {
            System.err.println("Error: " + e);
            // The client is shut down here because System.exit ends the program before the
            // shutdown call after the try.
            client.shutdown();
            System.exit(1);
        }
        client.shutdown();
    }
}
