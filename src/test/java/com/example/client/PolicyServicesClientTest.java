package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eratosthenes.EratosthenesServer;
import obdaNo.ObdaNo.Action;
import obdaNo.ObdaNo.PolicyMessage;

import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;

import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PolicyServicesClientTest {

    // Completes each future with its response, failing it when the response reached the wrong method.
    private static final PolicyResponseHandler HANDLER = new PolicyResponseHandler() {

        @Override
        public void handleAddPolicyResponse(CompletableFuture<PolicyMessage> future, PolicyMessage response) {
            complete(future, response, Action.ADDPOLICY);
        }

        @Override
        public void handleQueryPolicyResponse(CompletableFuture<PolicyMessage> future, PolicyMessage response) {
            complete(future, response, Action.QUERYPOLICY);
        }

        private void complete(CompletableFuture<PolicyMessage> future, PolicyMessage response, Action expected) {
            if (response.getAction() == expected) {
                future.complete(response);
            } else {
                future.completeExceptionally(new AssertionError(response.getAction() + " handed to " + expected));
            }
        }
    };

    private Server server;
    private PolicyServicesClient client;

    @AfterEach
    void stop() throws InterruptedException {
        client.shutdown();
        if (server != null) {
            server.shutdownNow();
        }
    }

    private void connect() throws Exception {
        server = EratosthenesServer.start(0);
        client = new PolicyServicesClient("localhost", server.getPort(), false, HANDLER);
    }

    @Test
    void addPolicyRightAfterConnectingAnswersWithItsId() throws Exception {
        connect();

        PolicyMessage added = client.addPolicy("{\"subject\":\"alice\"}").get(5, TimeUnit.SECONDS);

        assertEquals(Action.ADDPOLICY, added.getAction());
        assertFalse(added.getId().isEmpty());
    }

    @Test
    void responsesAreMatchedToRequestsInTheOrderSent() throws Exception {
        connect();
        String firstId = client.addPolicy("{\"subject\":\"alice\"}").get(5, TimeUnit.SECONDS).getId();

        CompletableFuture<PolicyMessage> add = client.addPolicy("{\"subject\":\"bob\"}");
        CompletableFuture<PolicyMessage> query = client.queryPolicy(firstId, "{\"read\":true}");

        assertNotEquals(firstId, add.get(5, TimeUnit.SECONDS).getId());
        PolicyMessage queried = query.get(5, TimeUnit.SECONDS);
        assertEquals(firstId, queried.getId());
        assertEquals("{\"subject\":\"alice\"}", queried.getPolicyJSON());
        assertEquals("{\"read\":true}", queried.getAccessRightsJSON());
    }

    @Test
    void pendingRequestFailsWhenTheStreamBreaks() throws Exception {
        CompletableFuture<PolicyMessage> pending;
        // The listening socket never answers; closing it resets the client's connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            client = new PolicyServicesClient("localhost", socket.getLocalPort(), false, HANDLER);
            pending = client.addPolicy("{}");
        }

        ExecutionException failure = assertThrows(ExecutionException.class, () -> pending.get(5, TimeUnit.SECONDS));

        StatusRuntimeException status = assertInstanceOf(StatusRuntimeException.class, failure.getCause());
        assertEquals(Status.Code.UNAVAILABLE, status.getStatus().getCode());
    }
}
