/*
 * Keeps one bidirectional gRPC stream open per client, sends a subscribe message when the client
 * is built, and then sends add-policy and query-policy messages on that same stream. Each request
 * puts a future at the tail of a FIFO queue. For each non-subscribe reply, the response observer
 * removes the head future and passes it, with the reply, to the handler method that matches the
 * reply's action. When the stream ends or fails, the observer records a terminal error and fails
 * every queued future, and any later request sees that error and fails at once.
 */
package com.example.client;

import obdaNo.ObdaNo.Action;
import obdaNo.ObdaNo.PolicyMessage;
import obdaNo.GrpcEratosthenesEndpointsGrpc;
import obdaNo.GrpcEratosthenesEndpointsGrpc.GrpcEratosthenesEndpointsStub;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

public class PolicyServicesClient {

    private final ManagedChannel channel;
    private final GrpcEratosthenesEndpointsStub asyncStub;
    private final PolicyResponseHandler responseHandler;
    private final ConcurrentLinkedQueue<CompletableFuture<PolicyMessage>> pendingRequests;
    private final String clientID = "1231";

    private StreamObserver<PolicyMessage> requestObserver;
    private volatile Throwable streamError;

        /**
         * Keepalive pings go out every 60 seconds even when no call is active, and the channel
         * goes idle after ten minutes. The subscription starts inside the constructor, so
         * requestObserver is already set before addPolicy or queryPolicy can run.
         */
        public PolicyServicesClient(String host, int port, boolean tls,PolicyResponseHandler responseHandler) throws SSLException {
            pendingRequests = new ConcurrentLinkedQueue<>();
            ManagedChannelBuilder<?> channelBuilder = ManagedChannelBuilder.forAddress(host,
                    port).keepAliveWithoutCalls(true)
                    .keepAliveTime(60, TimeUnit.SECONDS).idleTimeout(10, TimeUnit.MINUTES);
            if (tls) {
                channelBuilder.useTransportSecurity();
            } else {
                channelBuilder.usePlaintext();
            }
            this.channel = channelBuilder.build();

            asyncStub = GrpcEratosthenesEndpointsGrpc.newStub(this.channel);

            this.responseHandler = responseHandler;
            
            startSubscription();
            

        }

        private void startSubscription() {

            StreamObserver<PolicyMessage> responseObserver = new StreamObserver<PolicyMessage>() {

                @Override
                public void onNext(PolicyMessage value) {

                    System.out.println("OnNext del response."+value.getAction());

                    // A subscribe reply has no queued future, so returning here stops it from
                    // taking the head of the queue, which would shift every later match by one.
                    if(value.getAction().equals(Action.SUBSCRIBE)){
                        return;
                    }
                    // Responses are matched to pending requests in the order they were sent
                    CompletableFuture<PolicyMessage> future = pendingRequests.poll();


                    System.out.println("pending requests."+future);

                    if (future != null) {

                        // The reply's action picks the handler method, not the kind of request
                        // that created the future.
                        switch (value.getAction()) {
                            case ADDPOLICY:
                                System.out.println("Case addpolicy."+ pendingRequests.size());
                                responseHandler.handleAddPolicyResponse(future, value);
                                break;
                            case QUERYPOLICY:
                                System.out.println("case query policy."+pendingRequests.size());
                                responseHandler.handleQueryPolicyResponse(future, value);
                                break;
                            default:
                        }

                    }

                }

                @Override
                public void onError(Throwable t) {
                    t.printStackTrace();
                    // Gestisci l'errore su tutte le richieste in sospeso
                    streamError = t;
                    // streamError is set before the drain, so a request that enqueues after the
                    // drain still fails through its own check.
                    CompletableFuture<PolicyMessage> future;
                    while ((future = pendingRequests.poll()) != null) {
                        future.completeExceptionally(t);
                    }
                }

                @Override
                public void onCompleted() {
                    System.out.println("Stream completed.");
                    // A server-side close is handled like an error: the same record-then-drain
                    // sequence runs, with an IllegalStateException as the cause.
                    streamError = new IllegalStateException("Stream completed");
                    CompletableFuture<PolicyMessage> future;
                    while ((future = pendingRequests.poll()) != null) {
                        future.completeExceptionally(streamError);
                    }
                }

            };

            // The call returns the outbound side of the stream, and replies arrive on
            // responseObserver.
            requestObserver = asyncStub.policyServices(responseObserver);

            PolicyMessage subscriptionMessage = PolicyMessage.newBuilder()
                    .setAction(Action.SUBSCRIBE)
                    .setClientID(clientID)
                    .build();

                    // The subscription is the first message on the stream and is sent before any
                    // request can enqueue a future.
                    requestObserver.onNext(subscriptionMessage);

        }



        /**
         * The method is synchronized so that enqueueing and sending happen under one lock. Without
         * it, thread A could queue f1 and thread B could queue f2 but send first, and the first
         * reply would then complete f1 with B's answer.
         */
        public synchronized CompletableFuture<PolicyMessage> addPolicy(String policyJSON) {
            CompletableFuture<PolicyMessage> future = new CompletableFuture<>();

            pendingRequests.add(future);
            // Added before the check, so a failure of the stream either finds it or is seen here
            if (streamError != null) {
                future.completeExceptionally(streamError);
                return future;
            }

            PolicyMessage message = PolicyMessage.newBuilder()
                    .setAction(Action.ADDPOLICY)
                    .setPolicyJSON(policyJSON)
                    .setClientID(clientID)
                    .build();



            // The future is still pending here and completes only when onNext removes it from the
            // queue.
            requestObserver.onNext(message);

            return future;
        }

        /**
         * This uses the same enqueue, check and send protocol as addPolicy, under the same lock,
         * so adds and queries share one ordering.
         */
        public synchronized CompletableFuture<PolicyMessage> queryPolicy(String id, String accessRightsJSON) {
            CompletableFuture<PolicyMessage> future = new CompletableFuture<>();

            pendingRequests.add(future);
            // Added before the check, so a failure of the stream either finds it or is seen here
            if (streamError != null) {
                future.completeExceptionally(streamError);
                return future;
            }

            PolicyMessage message = PolicyMessage.newBuilder()
                    .setAction(Action.QUERYPOLICY)
                    .setClientID(clientID)
                    .setId(id)
                    .setAccessRightsJSON(accessRightsJSON)
                    .build();

            requestObserver.onNext(message);

            return future;
        }

        /**
         * Completing requestObserver half-closes the outgoing stream before the channel shuts
         * down. After that, awaitTermination waits at most five seconds and returns without an
         * exception even if the channel has not terminated.
         */
        public void shutdown() throws InterruptedException {
            if (requestObserver != null) {
                requestObserver.onCompleted();
            }
            channel.shutdown().awaitTermination(5, TimeUnit.SECONDS);
        }

}
