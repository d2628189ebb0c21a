/*
 * Tests PolicyServicesClient against a server on a port the system chooses. The server is either
 * the in-memory EratosthenesServer, a gRPC server that ends the stream on the first add, or a bare
 * socket that never speaks gRPC. HANDLER fails any future whose response carries the other action,
 * so a misrouted response surfaces as an exception from get. The tests cover the returned ids, the
 * echoed JSON, matching under ordering and concurrency, and failure once the stream ends or
 * breaks.
 */
package com.example.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eratosthenes.EratosthenesServer;
import obdaNo.GrpcEratosthenesEndpointsGrpc;
import obdaNo.ObdaNo.Action;
import obdaNo.ObdaNo.PolicyMessage;

import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.stream.IntStream;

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

        // The failure message names both actions; for example, a query response reaching
        // handleAddPolicyResponse gives "QUERYPOLICY handed to ADDPOLICY".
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

    /**
     * Runs after every test, including failed ones. server stays null only in the socket test,
     * which starts no gRPC server, so shutdownNow is skipped there.
     */
    @AfterEach
    void stop() throws InterruptedException {
        client.shutdown();
        if (server != null) {
            server.shutdownNow();
        }
    }

    private void connect() throws Exception {
        // Port 0 lets the system pick a free port, which getPort reads back. start(0) uses
        // insecure credentials, which matches the false (plaintext) given to the client.
        server = EratosthenesServer.start(0);
        client = new PolicyServicesClient("localhost", server.getPort(), false, HANDLER);
    }

    @Test
    void addPolicyRightAfterConnectingAnswersWithItsId() throws Exception {
        connect();

        PolicyMessage added = client.addPolicy("{\"subject\":\"alice\"}").get(5, TimeUnit.SECONDS);

        assertEquals(Action.ADDPOLICY, added.getAction());
        // The in-memory server hands out ids from a counter starting at 1, so here the id is "1".
        assertFalse(added.getId().isEmpty());
    }

    @Test
    void responsesAreMatchedToRequestsInTheOrderSent() throws Exception {
        connect();
        // This add is awaited so that its id exists before the query below refers to it.
        String firstId = client.addPolicy("{\"subject\":\"alice\"}").get(5, TimeUnit.SECONDS).getId();

        // Both requests are sent before either is awaited. If the client paired the two responses
        // the wrong way round, HANDLER would fail both futures on their action check.
        CompletableFuture<PolicyMessage> add = client.addPolicy("{\"subject\":\"bob\"}");
        CompletableFuture<PolicyMessage> query = client.queryPolicy(firstId, "{\"read\":true}");

        // The counter gives the second add "2", so it must differ from firstId "1".
        assertNotEquals(firstId, add.get(5, TimeUnit.SECONDS).getId());
        PolicyMessage queried = query.get(5, TimeUnit.SECONDS);
        assertEquals(firstId, queried.getId());
        // The server echoes the stored policy and the access rights sent with the query, so both
        // must come back unchanged.
        assertEquals("{\"subject\":\"alice\"}", queried.getPolicyJSON());
        assertEquals("{\"read\":true}", queried.getAccessRightsJSON());
    }

    @Test
    void concurrentRequestsEachGetTheirOwnResponse() throws Exception {
        connect();

        // Sends 1000 adds from parallel threads. toList still keeps index order, so future i
        // belongs to payload {"n":i}.
        List<CompletableFuture<PolicyMessage>> added = IntStream.range(0, 1000).parallel()
                .mapToObj(i -> client.addPolicy("{\"n\":" + i + "}")).toList();

        for (int i = 0; i < added.size(); i++) {
            // Every request here is an add, so HANDLER's action check cannot catch a mix-up. Only
            // the payload comparison shows whether a future received another request's response.
            assertEquals("{\"n\":" + i + "}", added.get(i).get(5, TimeUnit.SECONDS).getPolicyJSON());
        }
    }

    @Test
    void pendingAndLaterRequestsFailWhenTheServerCompletesTheStream() throws Exception {
        // Completes the stream on the first add request instead of answering it.
        server = ServerBuilder.forPort(0).addService(new GrpcEratosthenesEndpointsGrpc.GrpcEratosthenesEndpointsImplBase() {

            @Override
            public StreamObserver<PolicyMessage> policyServices(StreamObserver<PolicyMessage> responseObserver) {
                return new StreamObserver<PolicyMessage>() {

                    @Override
                    public void onNext(PolicyMessage request) {
                        // Only an add ends the stream; any other action gets no reply at all.
                        if (request.getAction() == Action.ADDPOLICY) {
                            // The stream is ended without any response, so the pending add can
                            // only finish through the client's handling of stream completion.
                            responseObserver.onCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                };
            }
        }).build().start();
        // ServerBuilder was given no TLS setup, so the client connects in plaintext.
        client = new PolicyServicesClient("localhost", server.getPort(), false, HANDLER);

        CompletableFuture<PolicyMessage> pending = client.addPolicy("{}");

        assertThrows(ExecutionException.class, () -> pending.get(5, TimeUnit.SECONDS));
        // A request made after the stream has ended must also fail within 5 seconds rather than
        // wait forever.
        assertThrows(ExecutionException.class, () -> client.addPolicy("{}").get(5, TimeUnit.SECONDS));
    }

    @Test
    void pendingRequestFailsWhenTheStreamBreaks() throws Exception {
        CompletableFuture<PolicyMessage> pending;
        // The listening socket never answers; closing it resets the client's connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            // The socket accepts the TCP connection but never completes an HTTP/2 handshake, so no
            // response can arrive.
            client = new PolicyServicesClient("localhost", socket.getLocalPort(), false, HANDLER);
            pending = client.addPolicy("{}");
        }

        // get wraps the future's error in ExecutionException, and the cause is checked below.
        ExecutionException failure = assertThrows(ExecutionException.class, () -> pending.get(5, TimeUnit.SECONDS));

        // The client's future must carry gRPC's own StatusRuntimeException, with the UNAVAILABLE
        // code it reports for a lost connection.
        StatusRuntimeException status = assertInstanceOf(StatusRuntimeException.class, failure.getCause());
        assertEquals(Status.Code.UNAVAILABLE, status.getStatus().getCode());
        // A request made after the failure fails too, instead of waiting for an answer.
        assertThrows(ExecutionException.class, () -> client.queryPolicy("1", "{}").get(5, TimeUnit.SECONDS));
    }
}
