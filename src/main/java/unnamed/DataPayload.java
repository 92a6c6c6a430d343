package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

public final class DataPayload extends GeneratedMessageLite<DataPayload, DataPayload.Builder> implements MessageLiteOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder<DataPayload, DataPayload.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(DataPayload.DEFAULT_INSTANCE);
        }

        public DataPayload.Builder setData(ByteString value) {
            copyOnWrite();
            ((DataPayload)instance).setData(value);
            return this;
        }

    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DataPayload();
            }
            case NEW_BUILDER: {
                return new DataPayload.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objs = new Object[1];
                objs[0] = "data_";
                // proto3, one field: number 1, type bytes
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objs);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<DataPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (DataPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<DataPayload>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final DataPayload DEFAULT_INSTANCE;
    private static volatile Parser<DataPayload> PARSER;
    private ByteString data_;

    private DataPayload() {
        this.data_ = ByteString.EMPTY;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    public ByteString getData() {
        return this.data_;
    }

    public static DataPayload getDefaultInstance() {
        return DataPayload.DEFAULT_INSTANCE;
    }

    public static DataPayload.Builder newBuilder() {
        return (DataPayload.Builder) DataPayload.DEFAULT_INSTANCE.createBuilder();
    }

    public static DataPayload parseFrom(InputStream s) throws IOException {
        return GeneratedMessageLite.parseFrom(DataPayload.DEFAULT_INSTANCE, s);
    }

    static {
        DEFAULT_INSTANCE = new DataPayload();
        GeneratedMessageLite.registerDefaultInstance(DataPayload.class, DataPayload.DEFAULT_INSTANCE);
    }
}
