/*
 * Describes the gRPC service "obdaNo.GrpcEratosthenesEndpoints" for both client and server use. It
 * has four bidirectional streaming methods, and each one sends and receives the same protobuf
 * message type. Each method descriptor is built lazily, once, under the class lock, and then
 * shared. Client stubs pass these descriptors to Channel.newCall. On the server, bindService pairs
 * each descriptor with a MethodHandlers instance that routes calls by an integer id to an ImplBase
 * subclass. getServiceDescriptor gathers all four descriptors into one service descriptor under
 * the same lock.
 */
package obdaNo;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * <pre>
 **************************************************************************************************************************************************************************************************************************************
 *                                    Eratosthenes - gRPC Endpoints Services - Eratosthenes
 **************************************************************************************************************************************************************************************************************************************
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class GrpcEratosthenesEndpointsGrpc {

  /**
   * The class holds only static members and nested types, so the private constructor keeps it from
   * being instantiated.
   */
  private GrpcEratosthenesEndpointsGrpc() {}

  /**
   * Every full method name starts with this value plus a slash, for example
   * "obdaNo.GrpcEratosthenesEndpoints/IdMServices". A peer that registers the service under a
   * different name will not route these calls to its handlers.
   */
  public static final String SERVICE_NAME = "obdaNo.GrpcEratosthenesEndpoints";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<ObdaNo.StreamingRawBytes,
      ObdaNo.StreamingRawBytes> getIdMServicesMethod;

  /**
   * Builds the descriptor on first use with double-checked locking and returns the same instance
   * afterwards. Both marshallers take StreamingRawBytes.getDefaultInstance(), so every message in
   * either direction is encoded and parsed as that type. setSampledToLocalTracing(true) includes
   * these calls in local trace sampling.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IdMServices",
      requestType = ObdaNo.StreamingRawBytes.class,
      responseType = ObdaNo.StreamingRawBytes.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<ObdaNo.StreamingRawBytes,
      ObdaNo.StreamingRawBytes> getIdMServicesMethod() {
    // The volatile field is copied into a local so the fast path reads it only once and returns
    // that same value.
    io.grpc.MethodDescriptor<ObdaNo.StreamingRawBytes, ObdaNo.StreamingRawBytes> getIdMServicesMethod;
    // The first check runs without the lock, so the common case after initialisation takes no
    // monitor at all.
    if ((getIdMServicesMethod = GrpcEratosthenesEndpointsGrpc.getIdMServicesMethod) == null) {
      // This getter, the other three and getServiceDescriptor all lock on the class object, so
      // only one of them builds at a time.
      synchronized (GrpcEratosthenesEndpointsGrpc.class) {
        // Another thread may have finished the build while this one waited for the lock. Without
        // this second check, two different descriptor instances could be published.
        if ((getIdMServicesMethod = GrpcEratosthenesEndpointsGrpc.getIdMServicesMethod) == null) {
          // The chained assignment stores into the volatile field only after build() returns, so a
          // thread reading the field on the fast path never sees a half-built descriptor.
          GrpcEratosthenesEndpointsGrpc.getIdMServicesMethod = getIdMServicesMethod =
              io.grpc.MethodDescriptor.<ObdaNo.StreamingRawBytes, ObdaNo.StreamingRawBytes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "IdMServices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.StreamingRawBytes.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.StreamingRawBytes.getDefaultInstance()))
              .setSchemaDescriptor(new GrpcEratosthenesEndpointsMethodDescriptorSupplier("IdMServices"))
              .build();
        }
      }
    }
    // After the first successful call, this returns the same descriptor instance on every call.
    return getIdMServicesMethod;
  }

  /**
   * This is the lazily set cache for the TrustScoreServices descriptor. It is volatile so the
   * unlocked read in its getter sees a fully built value.
   */
  private static volatile io.grpc.MethodDescriptor<ObdaNo.DeviceMessage,
      ObdaNo.DeviceMessage> getTrustScoreServicesMethod;

  /**
   * Follows the same locking pattern as getIdMServicesMethod, with DeviceMessage as both the
   * request and the response type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TrustScoreServices",
      requestType = ObdaNo.DeviceMessage.class,
      responseType = ObdaNo.DeviceMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<ObdaNo.DeviceMessage,
      ObdaNo.DeviceMessage> getTrustScoreServicesMethod() {
    io.grpc.MethodDescriptor<ObdaNo.DeviceMessage, ObdaNo.DeviceMessage> getTrustScoreServicesMethod;
    // This is the lock-free fast path. It is taken on every call after the first build.
    if ((getTrustScoreServicesMethod = GrpcEratosthenesEndpointsGrpc.getTrustScoreServicesMethod) == null) {
      synchronized (GrpcEratosthenesEndpointsGrpc.class) {
        // The check is repeated under the lock because another caller may have built the
        // descriptor in the meantime.
        if ((getTrustScoreServicesMethod = GrpcEratosthenesEndpointsGrpc.getTrustScoreServicesMethod) == null) {
          GrpcEratosthenesEndpointsGrpc.getTrustScoreServicesMethod = getTrustScoreServicesMethod =
              io.grpc.MethodDescriptor.<ObdaNo.DeviceMessage, ObdaNo.DeviceMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "TrustScoreServices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.DeviceMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.DeviceMessage.getDefaultInstance()))
              .setSchemaDescriptor(new GrpcEratosthenesEndpointsMethodDescriptorSupplier("TrustScoreServices"))
              .build();
        }
      }
    }
    return getTrustScoreServicesMethod;
  }

  /**
   * This is the cached CTIServices descriptor. It stays null until getCTIServicesMethod first
   * runs.
   */
  private static volatile io.grpc.MethodDescriptor<ObdaNo.CTIMessage,
      ObdaNo.CTIMessage> getCTIServicesMethod;

  /**
   * Follows the same lazy, locked construction as the other getters, using CTIMessage for both
   * directions of the stream.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CTIServices",
      requestType = ObdaNo.CTIMessage.class,
      responseType = ObdaNo.CTIMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<ObdaNo.CTIMessage,
      ObdaNo.CTIMessage> getCTIServicesMethod() {
    io.grpc.MethodDescriptor<ObdaNo.CTIMessage, ObdaNo.CTIMessage> getCTIServicesMethod;
    if ((getCTIServicesMethod = GrpcEratosthenesEndpointsGrpc.getCTIServicesMethod) == null) {
      synchronized (GrpcEratosthenesEndpointsGrpc.class) {
        // The second check under the lock ensures that only one CTIServices descriptor is ever
        // stored.
        if ((getCTIServicesMethod = GrpcEratosthenesEndpointsGrpc.getCTIServicesMethod) == null) {
          GrpcEratosthenesEndpointsGrpc.getCTIServicesMethod = getCTIServicesMethod =
              io.grpc.MethodDescriptor.<ObdaNo.CTIMessage, ObdaNo.CTIMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CTIServices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.CTIMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.CTIMessage.getDefaultInstance()))
              .setSchemaDescriptor(new GrpcEratosthenesEndpointsMethodDescriptorSupplier("CTIServices"))
              .build();
        }
      }
    }
    return getCTIServicesMethod;
  }

  /**
   * This is the cached PolicyServices descriptor, written once under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<ObdaNo.PolicyMessage,
      ObdaNo.PolicyMessage> getPolicyServicesMethod;

  /**
   * Follows the same double-checked construction, with PolicyMessage as both the request and the
   * response type.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "PolicyServices",
      requestType = ObdaNo.PolicyMessage.class,
      responseType = ObdaNo.PolicyMessage.class,
      methodType = io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
  public static io.grpc.MethodDescriptor<ObdaNo.PolicyMessage,
      ObdaNo.PolicyMessage> getPolicyServicesMethod() {
    io.grpc.MethodDescriptor<ObdaNo.PolicyMessage, ObdaNo.PolicyMessage> getPolicyServicesMethod;
    if ((getPolicyServicesMethod = GrpcEratosthenesEndpointsGrpc.getPolicyServicesMethod) == null) {
      synchronized (GrpcEratosthenesEndpointsGrpc.class) {
        // The second check under the lock keeps a descriptor that a concurrent caller already
        // stored.
        if ((getPolicyServicesMethod = GrpcEratosthenesEndpointsGrpc.getPolicyServicesMethod) == null) {
          GrpcEratosthenesEndpointsGrpc.getPolicyServicesMethod = getPolicyServicesMethod =
              io.grpc.MethodDescriptor.<ObdaNo.PolicyMessage, ObdaNo.PolicyMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "PolicyServices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.PolicyMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ObdaNo.PolicyMessage.getDefaultInstance()))
              .setSchemaDescriptor(new GrpcEratosthenesEndpointsMethodDescriptorSupplier("PolicyServices"))
              .build();
        }
      }
    }
    return getPolicyServicesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GrpcEratosthenesEndpointsStub newStub(io.grpc.Channel channel) {
    // AbstractStub uses this factory to create the first stub with default CallOptions. Later
    // copies come from the stub's own build override.
    io.grpc.stub.AbstractStub.StubFactory<GrpcEratosthenesEndpointsStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GrpcEratosthenesEndpointsStub>() {
        @Override
        public GrpcEratosthenesEndpointsStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new GrpcEratosthenesEndpointsStub(channel, callOptions);
        }
      };
    // The returned async stub is the only stub type here that exposes the four streaming methods.
    return GrpcEratosthenesEndpointsStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static GrpcEratosthenesEndpointsBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub built here has no call methods, because all four methods of this service
    // are bidirectional streaming.
    io.grpc.stub.AbstractStub.StubFactory<GrpcEratosthenesEndpointsBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GrpcEratosthenesEndpointsBlockingStub>() {
        @Override
        public GrpcEratosthenesEndpointsBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new GrpcEratosthenesEndpointsBlockingStub(channel, callOptions);
        }
      };
    // The result is still useful for its inherited option setters, but it cannot start any of
    // these calls.
    return GrpcEratosthenesEndpointsBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static GrpcEratosthenesEndpointsFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub offers no calls for the same reason: every method here streams in both
    // directions.
    io.grpc.stub.AbstractStub.StubFactory<GrpcEratosthenesEndpointsFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<GrpcEratosthenesEndpointsFutureStub>() {
        @Override
        public GrpcEratosthenesEndpointsFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new GrpcEratosthenesEndpointsFutureStub(channel, callOptions);
        }
      };
    // The factory passes the channel and default CallOptions to the private constructor of
    // GrpcEratosthenesEndpointsFutureStub.
    return GrpcEratosthenesEndpointsFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   **************************************************************************************************************************************************************************************************************************************
   *                                    Eratosthenes - gRPC Endpoints Services - Eratosthenes
   **************************************************************************************************************************************************************************************************************************************
   * </pre>
   */
  public static abstract class GrpcEratosthenesEndpointsImplBase implements io.grpc.BindableService {

    /**
     * A subclass overrides this to handle IdMServices streams. If it does not, the inherited body
     * answers each call with an UNIMPLEMENTED status on responseObserver.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.StreamingRawBytes> idMServices(
        io.grpc.stub.StreamObserver<ObdaNo.StreamingRawBytes> responseObserver) {
      // getIdMServicesMethod() is passed so that the UNIMPLEMENTED status names the full method
      // that was called.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getIdMServicesMethod(), responseObserver);
    }

    /**
     * This is the default TrustScoreServices handler. Overriding it is what makes the method live
     * on a server.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.DeviceMessage> trustScoreServices(
        io.grpc.stub.StreamObserver<ObdaNo.DeviceMessage> responseObserver) {
      // Without an override, each TrustScoreServices call is closed at once with an UNIMPLEMENTED
      // status.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getTrustScoreServicesMethod(), responseObserver);
    }

    /**
     * This default CTIServices handler behaves like the others: it returns UNIMPLEMENTED until a
     * subclass overrides it.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.CTIMessage> cTIServices(
        io.grpc.stub.StreamObserver<ObdaNo.CTIMessage> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getCTIServicesMethod(), responseObserver);
    }

    /**
     * This default PolicyServices handler also returns UNIMPLEMENTED until a subclass overrides
     * it.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.PolicyMessage> policyServices(
        io.grpc.stub.StreamObserver<ObdaNo.PolicyMessage> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getPolicyServicesMethod(), responseObserver);
    }

    /**
     * Because bindService is final, subclasses can only change the four handler methods, not which
     * methods are registered. Each addMethod pairs a descriptor with a MethodHandlers holding this
     * instance and the matching METHODID constant, so each id must match the case that calls the
     * same-named handler.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // The builder takes getServiceDescriptor(), so the definition's service name and method set
      // are the ones built lazily below.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getIdMServicesMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                ObdaNo.StreamingRawBytes,
                ObdaNo.StreamingRawBytes>(
                  this, METHODID_ID_MSERVICES)))
          .addMethod(
            getTrustScoreServicesMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                ObdaNo.DeviceMessage,
                ObdaNo.DeviceMessage>(
                  this, METHODID_TRUST_SCORE_SERVICES)))
          .addMethod(
            getCTIServicesMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                ObdaNo.CTIMessage,
                ObdaNo.CTIMessage>(
                  this, METHODID_CTISERVICES)))
          .addMethod(
            getPolicyServicesMethod(),
            io.grpc.stub.ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                ObdaNo.PolicyMessage,
                ObdaNo.PolicyMessage>(
                  this, METHODID_POLICY_SERVICES)))
          .build();
    }
  }

  /**
   * <pre>
   **************************************************************************************************************************************************************************************************************************************
   *                                    Eratosthenes - gRPC Endpoints Services - Eratosthenes
   **************************************************************************************************************************************************************************************************************************************
   * </pre>
   */
  public static final class GrpcEratosthenesEndpointsStub extends io.grpc.stub.AbstractAsyncStub<GrpcEratosthenesEndpointsStub> {
    /**
     * The constructor is private, so instances come only from newStub or from build when call
     * options change.
     */
    private GrpcEratosthenesEndpointsStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when an option setter returns a modified copy. The copy keeps the
     * channel and carries the new CallOptions.
     */
    @java.lang.Override
    protected GrpcEratosthenesEndpointsStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GrpcEratosthenesEndpointsStub(channel, callOptions);
    }

    /**
     * Each call opens a new ClientCall with this stub's call options. The returned observer
     * carries outgoing StreamingRawBytes messages through onNext until onCompleted or onError.
     * Server replies and the final status arrive on responseObserver.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.StreamingRawBytes> idMServices(
        io.grpc.stub.StreamObserver<ObdaNo.StreamingRawBytes> responseObserver) {
      // getCallOptions() is read at call time, so any deadline or other option set on this stub
      // copy applies to this stream.
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getIdMServicesMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Opens a TrustScoreServices stream. DeviceMessage values go out through the returned observer
     * and come back through responseObserver.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.DeviceMessage> trustScoreServices(
        io.grpc.stub.StreamObserver<ObdaNo.DeviceMessage> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getTrustScoreServicesMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Opens a CTIServices stream in the same way, exchanging CTIMessage values in both directions.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.CTIMessage> cTIServices(
        io.grpc.stub.StreamObserver<ObdaNo.CTIMessage> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getCTIServicesMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Opens a PolicyServices stream, exchanging PolicyMessage values in both directions over one
     * new ClientCall.
     */
    public io.grpc.stub.StreamObserver<ObdaNo.PolicyMessage> policyServices(
        io.grpc.stub.StreamObserver<ObdaNo.PolicyMessage> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(getPolicyServicesMethod(), getCallOptions()), responseObserver);
    }
  }

  /**
   * <pre>
   **************************************************************************************************************************************************************************************************************************************
   *                                    Eratosthenes - gRPC Endpoints Services - Eratosthenes
   **************************************************************************************************************************************************************************************************************************************
   * </pre>
   */
  public static final class GrpcEratosthenesEndpointsBlockingStub extends io.grpc.stub.AbstractBlockingStub<GrpcEratosthenesEndpointsBlockingStub> {
    /**
     * Reached only through newBlockingStub's factory or through build.
     */
    private GrpcEratosthenesEndpointsBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with the given call options. Because this class defines no call methods, the
     * copy can still start no calls.
     */
    @java.lang.Override
    protected GrpcEratosthenesEndpointsBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GrpcEratosthenesEndpointsBlockingStub(channel, callOptions);
    }
  }

  /**
   * <pre>
   **************************************************************************************************************************************************************************************************************************************
   *                                    Eratosthenes - gRPC Endpoints Services - Eratosthenes
   **************************************************************************************************************************************************************************************************************************************
   * </pre>
   */
  public static final class GrpcEratosthenesEndpointsFutureStub extends io.grpc.stub.AbstractFutureStub<GrpcEratosthenesEndpointsFutureStub> {
    /**
     * Reached only through newFutureStub's factory or through build.
     */
    private GrpcEratosthenesEndpointsFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets inherited option setters return a GrpcEratosthenesEndpointsFutureStub with updated
     * CallOptions.
     */
    @java.lang.Override
    protected GrpcEratosthenesEndpointsFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new GrpcEratosthenesEndpointsFutureStub(channel, callOptions);
    }
  }

  /**
   * These ids are used only to choose a branch in MethodHandlers. They must be distinct, and each
   * must match both the case label and the descriptor it is paired with in bindService.
   */
  private static final int METHODID_ID_MSERVICES = 0;
  private static final int METHODID_TRUST_SCORE_SERVICES = 1;
  private static final int METHODID_CTISERVICES = 2;
  private static final int METHODID_POLICY_SERVICES = 3;

  /**
   * One instance is created per registered method. It implements every handler interface that
   * ServerCalls accepts, but this service only ever wraps it in asyncBidiStreamingCall.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * serviceImpl is the ImplBase passed to bindService, and the dispatch in invoke calls methods
     * on it.
     */
    private final GrpcEratosthenesEndpointsImplBase serviceImpl;
    /**
     * methodId holds one of the four METHODID constants and is fixed for the life of the handler.
     */
    private final int methodId;

    MethodHandlers(GrpcEratosthenesEndpointsImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * This entry point is for unary and server-streaming calls. This service registers neither
     * kind, so every id reaches the default branch and throws.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }

    /**
     * This is called once per incoming stream. It returns the implementation's request observer,
     * which gRPC then feeds with client messages. The unchecked casts hold because bindService
     * pairs each id with a descriptor of the same message type. For example, id 1 maps to
     * trustScoreServices with DeviceMessage.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_ID_MSERVICES:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.idMServices(
              (io.grpc.stub.StreamObserver<ObdaNo.StreamingRawBytes>) responseObserver);
        case METHODID_TRUST_SCORE_SERVICES:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.trustScoreServices(
              (io.grpc.stub.StreamObserver<ObdaNo.DeviceMessage>) responseObserver);
        case METHODID_CTISERVICES:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.cTIServices(
              (io.grpc.stub.StreamObserver<ObdaNo.CTIMessage>) responseObserver);
        case METHODID_POLICY_SERVICES:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.policyServices(
              (io.grpc.stub.StreamObserver<ObdaNo.PolicyMessage>) responseObserver);
        // An id outside 0 to 3 means a handler was built with a value that is not one of the
        // constants, so it fails with AssertionError.
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf descriptors for tools that inspect the service schema at runtime. The file
   * and method suppliers below share this lookup.
   */
  private static abstract class GrpcEratosthenesEndpointsBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    GrpcEratosthenesEndpointsBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // ObdaNo.getDescriptor() is the protobuf file descriptor that declares the service and its
      // message types.
      return ObdaNo.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null if the file declares no service with this simple name.
      return getFileDescriptor().findServiceByName("GrpcEratosthenesEndpoints");
    }
  }

  /**
   * Attached as the schema descriptor of the whole service in getServiceDescriptor. It adds no
   * members of its own.
   */
  private static final class GrpcEratosthenesEndpointsFileDescriptorSupplier
      extends GrpcEratosthenesEndpointsBaseDescriptorSupplier {
    GrpcEratosthenesEndpointsFileDescriptorSupplier() {}
  }

  /**
   * Each method descriptor carries one of these, keyed by the method's simple name rather than its
   * full name.
   */
  private static final class GrpcEratosthenesEndpointsMethodDescriptorSupplier
      extends GrpcEratosthenesEndpointsBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    GrpcEratosthenesEndpointsMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Looks up the name in the service descriptor. A name that is not declared there gives null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor. It stays null until the first getServiceDescriptor call, and it is
   * volatile for the unlocked read.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. The four getters are called while
   * the class lock is held. Java monitors are re-entrant, so their own synchronized blocks do not
   * deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (GrpcEratosthenesEndpointsGrpc.class) {
        result = serviceDescriptor;
        // Checks again under the lock so that a descriptor another thread stored while this one
        // waited is kept rather than replaced.
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new GrpcEratosthenesEndpointsFileDescriptorSupplier())
              .addMethod(getIdMServicesMethod())
              .addMethod(getTrustScoreServicesMethod())
              .addMethod(getCTIServicesMethod())
              .addMethod(getPolicyServicesMethod())
              .build();
        }
      }
    }
    // Returns either the cached descriptor or the one just built, which lists all four
    // bidirectional methods.
    return result;
  }
}
