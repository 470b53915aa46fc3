// Protobuf-lite reply of every UserService and StateService call, as protoc 3.21.12
// (--java_out=lite) writes it for the schema below, cut to the members in use:
//
//   syntax = "proto3";
//   option java_package = "com.eldaza.money.data.remote";
//   option java_outer_classname = "ResultProto";
//   message Result {
//     int32 code = 1; // 0 on success, else the error code (401 ends the session)
//     bytes us = 2;   // Base64 of the signed-in user's JSON (AU), may be empty
//     int32 t = 3;    // encoding of m: 1 gzip, 2 zlib, 3 Base64, else plain
//     bytes m = 4;    // payload: JSON of the call's result type
//   }
package com.eldaza.money.data.remote;

public final class ResultProto {
  private ResultProto() {}

  public  static final class Result extends
      com.google.protobuf.GeneratedMessageLite<
          Result, Result.Builder> {
    private Result() {
      us_ = com.google.protobuf.ByteString.EMPTY;
      m_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int code_;
    public int getCode() {
      return code_;
    }
    private void setCode(int value) {
      code_ = value;
    }

    private com.google.protobuf.ByteString us_;
    public com.google.protobuf.ByteString getUs() {
      return us_;
    }
    private void setUs(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      us_ = value;
    }

    private int t_;
    public int getT() {
      return t_;
    }
    private void setT(int value) {
      t_ = value;
    }

    private com.google.protobuf.ByteString m_;
    public com.google.protobuf.ByteString getM() {
      return m_;
    }
    private void setM(com.google.protobuf.ByteString value) {
      java.lang.Class<?> valueClass = value.getClass();
      m_ = value;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.eldaza.money.data.remote.ResultProto.Result, Builder> {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setCode(int value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }

      public Builder setUs(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUs(value);
        return this;
      }

      public Builder setT(int value) {
        copyOnWrite();
        instance.setT(value);
        return this;
      }

      public Builder setM(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setM(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.eldaza.money.data.remote.ResultProto.Result();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "us_",
              "t_",
              "m_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002\n" +
                "\u0003\u0004\u0004\n";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        // fall through
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.eldaza.money.data.remote.ResultProto.Result> parser = PARSER;
          if (parser == null) {
            synchronized (com.eldaza.money.data.remote.ResultProto.Result.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.eldaza.money.data.remote.ResultProto.Result>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }

    private static final com.eldaza.money.data.remote.ResultProto.Result DEFAULT_INSTANCE;
    static {
      Result defaultInstance = new Result();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Result.class, defaultInstance);
    }

    private static volatile com.google.protobuf.Parser<Result> PARSER;

    public static com.google.protobuf.Parser<Result> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
