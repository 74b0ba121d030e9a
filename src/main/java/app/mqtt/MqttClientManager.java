/*
 * Holds one MqttAndroidClient at a time and forwards its connection, delivery, message and default
 * subscribe events to an MqttEventListener. connect must run first: it tears down any earlier
 * client, builds a new one with the stored context and clientId, installs the callback and starts
 * connecting. Until then, and after closeClient, publish, subscribe and unsubscribe skip the
 * network call because client is null. subscribedTopics gains a topic on each successful subscribe
 * and loses it on each successful unsubscribe. reconnect unsubscribes the whole set on a new
 * thread and then disconnects. The static Defaults methods fill bitmask-selected default arguments
 * before delegating.
 */
package app.mqtt;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.sellavan.baseblock.util.App;
import com.sellavan.baseblock.util.ToastUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.gson.GsonUtils;

import app.helper.MMKVHelper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.concurrent.ThreadsKt;

import kotlin.text.Charsets;

import info.mqtt.android.service.MqttAndroidClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

@SourceDebugExtension({"SMAP\nMqttEngine.kt\nKotlin\n*S Kotlin\n*F\n+ 1 MqttEngine.kt\ncom/control/yun/utils/mqtt/MqttEngine\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,223:1\n1#2:224\n37#3,2:225\n*S KotlinDebug\n*F\n+ 1 MqttEngine.kt\ncom/control/yun/utils/mqtt/MqttEngine\n*L\n73#1:225,2\n*E\n"})

public final class MqttClientManager {


    /**
     * client
     */
    @Nullable
    public MqttAndroidClient client;
    // Application context handed to every MqttAndroidClient that connect creates.
    @NotNull
    public final Context context;
    // Client identifier for every client that connect builds; the mask constructor can replace it
    // with a stored user id or a random UUID.
    @NotNull
    public final String clientId;
    // Gets connection, delivery and message events, plus subscribe results when subscribe is
    // called without its own callbacks; unsubscribe results never reach it.
    @NotNull
    public final MqttEventListener eventHandler;
    // 记录所有已订阅的主题
    @NotNull
    public final Set<String> subscribedTopics = new LinkedHashSet<String>();

    // Only stores the three arguments; no client exists until connect is called, so publishing and
    // subscribing do nothing before then.
    public MqttClientManager(@NotNull Context context,
                             @NotNull String clientId,
                             @NotNull MqttEventListener eventHandler) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(eventHandler, "eventHandler");
        this.context = context;
        this.clientId = clientId;
        this.eventHandler = eventHandler;
    }

    // Returns the live set itself, so changes made through it change what
    // unsubscribeAllAndDisconnect will unsubscribe.
    public static final Set<String> getSubscribedTopics(MqttClientManager manager) {
        return manager.subscribedTopics;
    }

    // Accessor that the anonymous listeners in connect and subscribe use to reach eventHandler.
    public static final MqttEventListener getEventHandler(MqttClientManager manager) {
        return manager.eventHandler;
    }

    // Entry point for DisconnectOnFinish; it runs disconnect, which keeps the client object
    // instead of closing it.
    public static final void disconnectFromCallback(MqttClientManager manager) {
        manager.disconnect();
    }


    // Mask constructor: bit 0x2 replaces clientId with defaultClientId, so mask 2 ignores the
    // passed id and mask 0 keeps it. No other bit of the mask is read.
    public MqttClientManager(
            Context context,
            String clientId,
            MqttEventListener eventHandler,
            int defaultConstructorMarker,
            DefaultConstructorMarker defaultConstructorMarker_) {
        this(context,
                (defaultConstructorMarker & 0x2) != 0 ?
                        MqttClientManager.defaultClientId() : clientId,
                eventHandler);
    }

    // Uses the current user id from MMKVHelper when there is one, so the same stored user gives
    // the same client id; otherwise each call returns a new random UUID.
    private static String defaultClientId() {
        String userId = MMKVHelper.INSTANCE.getCurrentUserId();

        String id =
                userId == null ? UUID.randomUUID().toString() : userId;

        Intrinsics.checkNotNullExpressionValue(id, "toString(...)");
        return id;
    }

    /**
     * 关闭客户端 释放实例
     * remove all topics
     */
    public final void closeClient() {
        // The topic set is cleared first. close() runs on any existing client. Exceptions are
        // swallowed, and client is always nulled in finally, so connect() must run again before
        // anything else has an effect.
        try {
            this.subscribedTopics.clear();
            MqttAndroidClient localClient = this.client;
            if (localClient != null) {
                localClient.close();
            }
        } catch (Exception ex) {

        } finally {
            this.client = null;
        }
    }

    /**
     * 连接
     */
    public final void connect(@NotNull String serviceURI,
                              @NotNull MqttConnectOptions options,
                              @Nullable Object userContext) {
        Intrinsics.checkNotNullParameter(serviceURI, "serviceURI");
        Intrinsics.checkNotNullParameter(options, "options");
        // Each call releases any previous client and replaces it with a new instance built from
        // context, serviceURI and clientId.
        MqttAndroidClient previousClient = this.client;
        if (previousClient != null) {
            try {
                // The old client is disconnected only if it is still connected, then closed and
                // unregistered; any exception is swallowed so the new client is built regardless.
                if (previousClient.isConnected()) {
                    previousClient.disconnect();
                }
                previousClient.close();
                previousClient.unregisterResources();
            } catch (Exception ex) {
            }
        }
        // Each new client reuses clientId, so the broker sees the same identity after every
        // connect.
        this.client = new MqttAndroidClient(this.context, serviceURI, this.clientId);

        MqttAndroidClient localClient = this.client;
        if (localClient != null) {
            // The callback is set before connect is called, so events from the new connection
            // reach eventHandler.
            localClient.setCallback(new MqttCallback() {
                public void connectionLost(@Nullable Throwable cause) {
                    // Connection loss is only reported; nothing here reconnects or clears
                    // subscribedTopics.
                    MqttClientManager.getEventHandler
                            (MqttClientManager.this).onConnectionLost(cause);
                }

                public void deliveryComplete(@NotNull IMqttDeliveryToken tok) {
                    Intrinsics.checkNotNullParameter(tok, "token");
                    MqttClientManager.getEventHandler
                            (MqttClientManager.this).onDeliveryComplete(tok);
                }

                // A JSONException from the listener is not caught here; it leaves messageArrived
                // into the MQTT client.
                public void messageArrived(@NotNull String topic,
                              @NotNull MqttMessage message) throws JSONException {
                    Intrinsics.checkNotNullParameter(topic, "topic");
                    Intrinsics.checkNotNullParameter(message, "message");
                    MqttClientManager.getEventHandler
                            (MqttClientManager.this).onMessageArrived(topic, message);
                }
            });
        }

        MqttAndroidClient connectClient = this.client;
        if (connectClient != null) {
            // connect returns before the outcome is known; success or failure reaches eventHandler
            // only through this listener, and userContext is passed through to the client.
            connectClient.connect(options, userContext, new IMqttActionListener() {
                public void onFailure(@Nullable IMqttToken asyncActionToken,
                              @Nullable Throwable exception) {
                    MqttClientManager.getEventHandler
                            (MqttClientManager.this).onConnectFailure(asyncActionToken, exception);
                }

                public void onSuccess(@NotNull IMqttToken asyncActionToken) {
                    Intrinsics.checkNotNullParameter(asyncActionToken, "asyncActionToken");
                    MqttClientManager.getEventHandler
                            (MqttClientManager.this).onConnectSuccess(asyncActionToken);
                }
            });
        }
    }

    /**
     * 取消所有已订阅的主题后断开连接
     */
    public final void reconnect() {
        // The lambda captures this manager, and the work is unsubscribeAllAndDisconnect run
        // through ThreadsKt.thread.
        ThreadsKt.thread(true, false, null,
                null, -1,
                () -> unsubscribeAllAndDisconnect(this));
    }

    // Sends a single unsubscribe for every recorded topic; DisconnectOnFinish then disconnects
    // whether that succeeds or fails, and if the call itself throws, disconnect runs at once. The
    // set is not emptied here, and with no client nothing happens. Returns Unit for the thread
    // lambda.
    public static final Unit unsubscribeAllAndDisconnect(MqttClientManager manager) {
        MqttAndroidClient localClient = manager.client;
        if (localClient != null) {
            try {
                // toArray copies the set, so later changes to subscribedTopics do not alter this
                // request.
                String[] strArray = manager.subscribedTopics.toArray(new String[0]);
                localClient.unsubscribe(strArray).setActionCallback(new DisconnectOnFinish(manager));
            } catch (Exception ex) {
                manager.disconnect();
            }
        }
        return Unit.INSTANCE;
    }

    // Bit 0x4 of n drops the user context: n = 4 connects with null, and n = 0 passes object
    // through unchanged. A null object stays null either way.
    public static void connectDefaults(MqttClientManager mqttClientManager,
                                               String serviceURI,
                                               MqttConnectOptions options,
                                               Object object,
                                               int n,
                                               Object object_) {
        int keepContext = (n & 0x4) != 0 ? 0 : (object != null ? 1 : 0);
        object = keepContext == 0 ? null : object;
        mqttClientManager.connect(serviceURI, options, object);
    }

    /**
     * 是否连接
     */
    public final boolean isConnected() {
        // False when connect has never run or closeClient has nulled the client; otherwise it is
        // whatever the client reports.
        MqttAndroidClient localClient = this.client;
        boolean bl = localClient != null ? localClient.isConnected() : false;
        return bl;
    }

    /**
     * 发布
     */
    public final void publish(@Nullable String topic,
                              @NotNull Object payload, int qos,
                              boolean retained,
                              @Nullable Object userContext,
                              @Nullable kotlin.jvm.functions.Function1<? super IMqttToken, Unit> onSuccess,
                              @Nullable Function2<? super IMqttToken, ? super Throwable, Unit> onFailure) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        byte[] bytes;

        // Every text form is encoded with the same charset Charsets.UTF_8, so the broker sees identical
        // bytes for a String and for the equal JSON.
        if (payload instanceof String) {
            // 如果 payload 是字符串，则转换为字节数组
            bytes = ((String) payload).getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        } else if (payload instanceof byte[]) {
            // 如果 payload 是字节数组，则直接使用
            bytes = (byte[]) payload;
        } else if (payload instanceof JSONObject) {
            // 如果 payload 是 JSONObject，则转换为字节数组
            String stringPayload = ((JSONObject) payload).toString();
            // JSONObject, JSONArray and JsonElement all go through toString, so their compact text
            // form is what gets encoded.
            Intrinsics.checkNotNullExpressionValue(stringPayload, "toString(...)");
            bytes = stringPayload.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        } else if (payload instanceof JSONArray) {
            // 如果 payload 是 JSONArray，则转换为字节数组
            String stringPayload = ((JSONArray) payload).toString();
            Intrinsics.checkNotNullExpressionValue(stringPayload, "toString(...)");
            bytes = stringPayload.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        } else if (payload instanceof com.google.gson.JsonElement) {
            // 如果 payload 是 com.google.gson.JsonElement，则转换为字节数组
            String stringPayload = ((com.google.gson.JsonElement) payload).toString();
            Intrinsics.checkNotNullExpressionValue(stringPayload, "toString(...)");
            bytes = stringPayload.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        } else {
            // 默认情况下，尝试使用 GsonUtils 将 payload 转换为 JSON 字符串
            String jsonString = GsonUtils.toJson(payload);
            // A null Gson result is published as an empty, zero-byte payload.
            if (jsonString == null) {
                jsonString = "";
            }
            // 将 JSON 字符串转换为字节数组
            bytes = jsonString.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        }

        // Only debuggable builds show the empty-topic toast, and publishing still goes ahead.
        if (App.isDebuggable() && (topic == null || topic.length() == 0)) {
            ToastUtils.showMessage("MQTT " +
                            "订阅主题为空");
        }

        MqttAndroidClient localClient = this.client;
        if (localClient != null) {
            // A null topic is sent as "unknown" while an empty one is passed unchanged; with no
            // client the message is dropped and neither callback fires. ActionCallbackAdapter
            // forwards the result to the optional callbacks.
            localClient.publish(topic != null ? topic : "unknown", bytes,
                    qos, retained, userContext,
                    new ActionCallbackAdapter(onSuccess, onFailure));
        }
    }

    // Bits 0x8, 0x10, 0x20 and 0x40 of n reset retained to false and userContext, onSuccess and
    // onFailure to null. For example, n = 0x30 clears userContext and onSuccess but keeps retained
    // and onFailure. topic, payload and qos are always passed through.
    public static void publishDefaults(MqttClientManager mqttClientManager,
                                       String topic,
                                       Object payload,
                                       int qos,
                                       boolean retained,
                                       Object userContext,
                                       kotlin.jvm.functions.Function1 function1,
                                       Function2 function2,
                                       int n,
                                       Object object) {
        if ((n & 8) != 0) {
            retained = false;
        }

        if ((n & 0x10) != 0) {
            userContext = null;
        }

        if ((n & 0x20) != 0) {
            function1 = null;
        }

        if ((n & 0x40) != 0) {
            function2 = null;
        }

        mqttClientManager.publish(topic, payload, qos, retained, userContext, function1, function2);
    }

    /**
     * 断开连接 不销毁客户端 （还可以重连）
     */
    public final void disconnect() {
        // unregisterResources runs before disconnect, and the client field stays set, so
        // closeClient or connect can still release it later. Any exception falls back to
        // closeClient, which also clears subscribedTopics and nulls the client.
        try {
            MqttAndroidClient localClient;
            localClient = this.client;
            if (localClient != null) {
                localClient.unregisterResources();
            }
            localClient = this.client;
            if (localClient != null) {
                IMqttToken token = localClient.disconnect();
                // The disconnect result is ignored, since NoOpActionListener's methods are empty.
                if (token != null)
                    token.setActionCallback(new NoOpActionListener());
            }
        } catch (Exception e) {
            closeClient();
        }
    }


    /**
     * 订阅主题（带默认参数）
     */
    public static void subscribeDefaults(MqttClientManager mqttClientManager,
                                         String topic,
                                         int qos,
                                         Object userContext,
                                         kotlin.jvm.functions.Function1 onSuccess,
                                         Function2 onFailure,
                                         int n,
                                         Object object_) {
        // Bits 0x4, 0x8 and 0x10 of n reset userContext, onSuccess and onFailure to null. For
        // example, n = 0x18 drops both callbacks, so the outcome goes to eventHandler instead.
        if ((n & 0x4) != 0)
            userContext = null;
        if ((n & 0x8) != 0)
            onSuccess = null;
        if ((n & 0x10) != 0)
            onFailure = null;
        mqttClientManager.subscribe(topic, qos, userContext, onSuccess, onFailure);
    }


    // Per-call callbacks replace the eventHandler notification instead of adding to it. The topic
    // joins subscribedTopics only on success, before either is notified.
    public final void subscribe(@Nullable String requestedTopic,
                                int qos,
                                @Nullable Object userContext,
                                @Nullable kotlin.jvm.functions.Function1<? super IMqttToken, Unit> onSuccess,
                                @Nullable Function2<? super IMqttToken, ? super Throwable, Unit> onFailure) {
        if (App.isDebuggable() && (requestedTopic == null || requestedTopic.length() == 0)) {
            ToastUtils.showMessage("MQTT 订阅主题为空");
        }

        MqttAndroidClient localClient = this.client;
        if (localClient != null) {
            // The substituted name "unknown" is used for the subscribe, the failure report and the
            // recorded set alike.
            String topic = requestedTopic != null ? requestedTopic : "unknown";
            localClient.subscribe(topic, qos, userContext,
                    new IMqttActionListener() { // 完整嵌套匿名类来实现 IMqttActionListener 接口
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) { // 实现 onFailure 方法
                            if (onFailure != null) {
                                // 调用失败回调
                                onFailure.invoke(asyncActionToken, exception);
                            } else {
                                // 默认处理失败情况
                                MqttClientManager.getEventHandler(MqttClientManager.this)
                                        .onSubscribeFailure(topic, asyncActionToken, exception);
                            }
                        }

                        public void onSuccess(IMqttToken asyncActionToken) { // 实现 onSuccess 方法
                            Intrinsics.checkNotNull(topic);
                            // Repeat subscribes to one topic leave a single entry, since the set
                            // holds each string once.
                            subscribedTopics.add(topic);
                            if (onSuccess != null) {
                                // 调用成功回调
                                onSuccess.invoke(asyncActionToken);
                            } else {
                                // 默认处理成功情况
                                MqttClientManager.getEventHandler(MqttClientManager.this)
                                        .onSubscribeSuccess(topic, asyncActionToken);
                            }
                        }
                    });
        }
    }


    /**
     * 取消主题订阅（带默认参数）
     */
    public static void unsubscribeDefaults(MqttClientManager mqttClientManager,
                                           String topic,
                                           Object userContext,
                                           kotlin.jvm.functions.Function1 onSuccess,
                                           Function2 onFailure,
                                           int n,
                                           Object object_) {
        // Bits 0x2, 0x4 and 0x8 of n reset userContext, onSuccess and onFailure to null; with both
        // callbacks dropped, the unsubscribe result is reported nowhere.
        if ((n & 0x2) != 0)
            userContext = null;
        if ((n & 0x4) != 0)
            onSuccess = null;
        if ((n & 0x8) != 0)
            onFailure = null;
        mqttClientManager.unsubscribe(topic, userContext, onSuccess, onFailure);
    }

    // Unlike subscribe, this never notifies eventHandler, and a failure leaves subscribedTopics
    // unchanged.
    public final void unsubscribe(@Nullable String requestedTopic,
                                  @Nullable Object userContext,
                                  @Nullable kotlin.jvm.functions.Function1<? super IMqttToken, Unit> onSuccess,
                                  @Nullable Function2<? super IMqttToken, ? super Throwable, Unit> onFailure) {

        if (App.isDebuggable() && (requestedTopic == null || requestedTopic.length() == 0)) {
            ToastUtils.showMessage("MQTT 订阅主题为空");
        }

        MqttAndroidClient localClient = this.client;
        if (localClient != null) {
            String topic = requestedTopic != null ? requestedTopic : "unknown";

            localClient.unsubscribe(topic, userContext, new IMqttActionListener() { // 完整嵌套匿名类来实现 IMqttActionListener 接口
                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (onFailure != null) {
                        // 调用失败回调
                        onFailure.invoke(asyncActionToken, exception);
                    }
                }

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    // 取消订阅成功，将主题从已订阅集合中移除
                    TypeIntrinsics.asMutableCollection(subscribedTopics).remove(requestedTopic);
                    // 调用成功回调
                    if (onSuccess != null) {
                        onSuccess.invoke(asyncActionToken);
                    }
                }
            });
        }
    }


}
