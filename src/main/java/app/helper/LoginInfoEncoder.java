package app.helper;

import com.control.yun.bean.member.LoginInfoBean;
import com.sellavan.baseblock.util.MMKVOwner;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Encoder half of loginInfo$delegate: writes a LoginInfoBean as a Parcelable into the owner's
 * MMKV.
 */
@SourceDebugExtension("SMAP\nBaseMMKV.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseMMKV.kt\ncom/lihb/baseblock/util/BaseMMKVKt$mmkvParcelable$2\n*L\n1#1,112:1\n*E\n")
public final class LoginInfoEncoder implements Function1 {
    public final MMKVOwner $this_mmkvParcelable;

    public LoginInfoEncoder(MMKVOwner mMKVOwner) {
        this.$this_mmkvParcelable = mMKVOwner;
    }

    /**
     * Stores property.f() under the key from property.e() and returns MMKV's success flag.
     */
    public final Boolean invoke(Pair<String, ? extends LoginInfoBean> property) {
        return Boolean.valueOf(this.$this_mmkvParcelable.getMmkv().encode(property.getFirst(), property.getSecond()));
    }

    @Override
    public Object invoke(Object obj) {
        // Generic entry point; the argument must be a Pair.
        return invoke((Pair) obj);
    }
}
