package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class UniversalRequest extends GeneratedMessageLite<UniversalRequest, UniversalRequest.Builder> implements MessageLiteOrBuilder {
    public static final class Builder extends GeneratedMessageLite.Builder<UniversalRequest, UniversalRequest.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(UniversalRequest.DEFAULT_INSTANCE);
        }

        public UniversalRequest.Builder putUniversalRequest(String key, ByteString value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            Map<String, ByteString> map = ((UniversalRequest)instance).getMutableUniversalRequestMap();
            map.put(key, value);
            return this;
        }

        public UniversalRequest.Builder removeUniversalRequest(String key) {
            key.getClass();
            copyOnWrite();
            Map<String, ByteString> map = ((UniversalRequest)instance).getMutableUniversalRequestMap();
            map.remove(key);
            return this;
        }

    }
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UniversalRequest();
            }
            case NEW_BUILDER: {
                return new UniversalRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objs = new Object[2];
                objs[0] = "universalRequestMap_";
                objs[1] = UniversalRequest.MapEntryHolder.DEFAULT_ENTRY;
                // proto3, one field: number 1, type map<string, bytes>
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return GeneratedMessageLite.newMessageInfo(UniversalRequest.DEFAULT_INSTANCE, info, objs);
            }
            case GET_DEFAULT_INSTANCE: {
                return UniversalRequest.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UniversalRequest> parser = UniversalRequest.PARSER;
                if (parser == null) {
                    synchronized (UniversalRequest.class) {
                        parser = UniversalRequest.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<UniversalRequest>(UniversalRequest.DEFAULT_INSTANCE);
                            UniversalRequest.PARSER = parser;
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

    private static final UniversalRequest DEFAULT_INSTANCE;
    private static volatile Parser<UniversalRequest> PARSER;
    private MapFieldLite<String, ByteString> universalRequestMap_;

    private UniversalRequest() {
        this.universalRequestMap_ = MapFieldLite.emptyMapField();
    }

    private Map<String, ByteString> getMutableUniversalRequestMap() {
        return this.ensureMutableUniversalRequestMap();
    }

    private MapFieldLite<String, ByteString> ensureMutableUniversalRequestMap() {
        if(!this.universalRequestMap_.isMutable()) {
            this.universalRequestMap_ = this.universalRequestMap_.mutableCopy();
        }

        return this.universalRequestMap_;
    }

    private MapFieldLite<String, ByteString> getUniversalRequestMapInternal() {
        return this.universalRequestMap_;
    }

    public ByteString getUniversalRequestOrThrow(String key) {
        key.getClass();
        Map<String, ByteString> map = this.getUniversalRequestMapInternal();
        if(!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }

        return map.get(key);
    }

    public static UniversalRequest getDefaultInstance() {
        return UniversalRequest.DEFAULT_INSTANCE;
    }

    public static UniversalRequest parseFrom(InputStream s) throws IOException {
        return GeneratedMessageLite.parseFrom(UniversalRequest.DEFAULT_INSTANCE, s);
    }

    static {
        DEFAULT_INSTANCE = new UniversalRequest();
        GeneratedMessageLite.registerDefaultInstance(UniversalRequest.class, UniversalRequest.DEFAULT_INSTANCE);
    }

    private static final class MapEntryHolder {
        static final MapEntryLite<String, ByteString> DEFAULT_ENTRY;

        static {
            DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);
        }
    }

}
