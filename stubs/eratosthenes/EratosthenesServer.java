/*
 * Stand-in for the Eratosthenes server's PolicyServices endpoint, for tests and the example.
 * It is not the real server: it keeps policies in memory for its own life and serves no other endpoint.
 */
package eratosthenes;

import obdaNo.GrpcEratosthenesEndpointsGrpc;
import obdaNo.ObdaNo.PolicyMessage;

import io.grpc.Grpc;
import io.grpc.InsecureServerCredentials;
import io.grpc.Server;
import io.grpc.ServerCredentials;
import io.grpc.TlsServerCredentials;
import io.grpc.stub.StreamObserver;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class EratosthenesServer extends GrpcEratosthenesEndpointsGrpc.GrpcEratosthenesEndpointsImplBase {

    private final Map<String, String> policies = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();

    public static Server start(int port) throws IOException {
        return start(port, null, null);
    }

    public static Server start(int port, File certChain, File privateKey) throws IOException {
        ServerCredentials credentials = certChain == null
                ? InsecureServerCredentials.create()
                : TlsServerCredentials.create(certChain, privateKey);
        return Grpc.newServerBuilderForPort(port, credentials)
                .permitKeepAliveTime(60, TimeUnit.SECONDS)
                .permitKeepAliveWithoutCalls(true)
                .addService(new EratosthenesServer())
                .build()
                .start();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Server server = args.length > 2
                ? start(port, new File(args[1]), new File(args[2]))
                : start(port);
        System.out.println("Eratosthenes stand-in listening on port " + server.getPort());
        server.awaitTermination();
    }

    @Override
    public StreamObserver<PolicyMessage> policyServices(StreamObserver<PolicyMessage> responseObserver) {
        return new StreamObserver<PolicyMessage>() {

            @Override
            public void onNext(PolicyMessage request) {
                PolicyMessage.Builder reply = PolicyMessage.newBuilder()
                        .setAction(request.getAction())
                        .setClientID(request.getClientID());
                switch (request.getAction()) {
                    case ADDPOLICY:
                        String id = String.valueOf(lastId.incrementAndGet());
                        policies.put(id, request.getPolicyJSON());
                        reply.setId(id).setPolicyJSON(request.getPolicyJSON());
                        break;
                    case QUERYPOLICY:
                        reply.setId(request.getId())
                                .setPolicyJSON(policies.getOrDefault(request.getId(), ""))
                                .setAccessRightsJSON(request.getAccessRightsJSON());
                        break;
                    default:
                }
                responseObserver.onNext(reply.build());
            }

            @Override
            public void onError(Throwable t) {
                System.out.println("Stream failed: " + t);
            }

            @Override
            public void onCompleted() {
                responseObserver.onCompleted();
            }
        };
    }
}
