/*
 * Value object with final fields carrying the parameters for joining a channel: the token, channel
 * name and account read only by the Agora path, the ICE server list read only by the WebRTC path,
 * and the audio auto-subscribe flag read by both. RTCEngineWrapper.join reads it through the get*
 * accessors. The component*, copy, equals and hashCode members make instances with equal fields
 * interchangeable.
 */
package rtc.wrapper;

import com.control.yun.utils.rtc.webrtc.IceServerBean;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 统一加入频道配置 */
public final class JoinChannelOptions {
    /**
     * Null is allowed for all three strings, and they are passed to the Agora join without any
     * check.
     */
    @Nullable
    public final String agoraToken;
    @Nullable
    public final String agoraChannelName;
    @Nullable
    public final String agoraAccount;
    public final boolean autoSubscribeAudio;
    @NotNull
    public final List<IceServerBean> iceServerList;

    public JoinChannelOptions() {
        // Mask 31 sets bits 1, 2, 4, 8 and 16, so all five fields take their defaults: three null
        // strings, false and an empty list.
        this(null, null, null, false, null, 31, null);
    }

    public JoinChannelOptions(@Nullable String agoraToken, @Nullable String agoraChannelName, @Nullable String agoraAccount, boolean autoSubscribeAudio, @NotNull List<IceServerBean> iceServerList) {
        Intrinsics.checkNotNullParameter(iceServerList, "iceServerList");
        this.agoraToken = agoraToken;
        this.agoraChannelName = agoraChannelName;
        this.agoraAccount = agoraAccount;
        this.autoSubscribeAudio = autoSubscribeAudio;
        this.iceServerList = iceServerList;
    }

    /**
     * Each bit of i, in parameter order, replaces one argument with its default. For example, i =
     * 16 keeps the three strings and the flag as passed and swaps the list for an empty one. The
     * marker argument is ignored.
     */
    public JoinChannelOptions(String str, String str2, String str3, boolean z, List list, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? false : z, (i & 16) != 0 ? CollectionsKt.emptyList() : list);
    }

    /**
     * Uses the same bit scheme, but a set bit keeps the field from options instead of a constant.
     * For example, i = 8 takes autoSubscribeAudio from options and every other field from the
     * arguments.
     */
    public static JoinChannelOptions copy$default(JoinChannelOptions options, String str, String str2, String str3, boolean z, List list, int i, Object o) {
        return options.copy((i & 1) != 0 ? options.agoraToken : str, (i & 2) != 0 ? options.agoraChannelName : str2, (i & 4) != 0 ? options.agoraAccount : str3,
                (i & 8) != 0 ? options.autoSubscribeAudio : z, (i & 16) != 0 ? options.iceServerList : list);
    }

    @Nullable
    public final String component1() {
        return this.agoraToken;
    }

    @Nullable
    public final String component2() {
        return this.agoraChannelName;
    }

    @Nullable
    public final String component3() {
        return this.agoraAccount;
    }

    public final boolean component4() {
        return this.autoSubscribeAudio;
    }

    @NotNull
    public final List<IceServerBean> component5() {
        return this.iceServerList;
    }

    @NotNull
    public final JoinChannelOptions copy(@Nullable String agoraToken, @Nullable String agoraChannelName, @Nullable String agoraAccount, boolean autoSubscribeAudio, @NotNull List<IceServerBean> iceServerList) {
        Intrinsics.checkNotNullParameter(iceServerList, "iceServerList");
        return new JoinChannelOptions(agoraToken, agoraChannelName, agoraAccount, autoSubscribeAudio, iceServerList);
    }

    /**
     * The get* accessors return the same fields as component1 to component5, and they are the
     * names the wrapper's join paths call.
     */
    @Nullable
    public final String getToken() {
        return this.agoraToken;
    }

    @Nullable
    public final String getChannelName() {
        return this.agoraChannelName;
    }

    @Nullable
    public final String getAccountName() {
        return this.agoraAccount;
    }

    public final boolean getAutoSubscribeAudio() {
        return this.autoSubscribeAudio;
    }

    @NotNull
    public final List<IceServerBean> getIceServers() {
        return this.iceServerList;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JoinChannelOptions)) {
            return false;
        }
        // Fields are compared in declaration order, with the strings compared null-aware and the
        // list compared by its own equals, so equal instances also get equal hash codes.
        JoinChannelOptions options = (JoinChannelOptions) other;
        if (!Intrinsics.areEqual(this.agoraToken, options.agoraToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agoraChannelName, options.agoraChannelName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.agoraAccount, options.agoraAccount)) {
            return false;
        }
        if (this.autoSubscribeAudio != options.autoSubscribeAudio) {
            return false;
        }
        return Intrinsics.areEqual(this.iceServerList, options.iceServerList);
    }

    @Override
    public int hashCode() {
        String token = this.agoraToken;
        // Folds the fields in declaration order with a multiplier of 31, and a null string adds 0.
        int result = (token == null ? 0 : token.hashCode()) * 31;
        String channelName = this.agoraChannelName;
        result = (result + (channelName == null ? 0 : channelName.hashCode())) * 31;
        String account = this.agoraAccount;
        return ((result + (account != null ? account.hashCode() : 0)) * 31 + Boolean.hashCode(this.autoSubscribeAudio)) * 31 + this.iceServerList.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "JoinChanelOptions(agoraToken=" + this.agoraToken + ", agoraChannelName=" + this.agoraChannelName + ", agoraAccount=" + this.agoraAccount
                + ", autoSubscribeAudio=" + this.autoSubscribeAudio + ", iceServerList=" + this.iceServerList + ")";
    }
}
