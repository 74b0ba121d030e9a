package app.helper;

import android.os.Parcelable;

import com.control.yun.bean.member.LoginInfoBean;
import com.sellavan.baseblock.util.MMKVOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Decoder half of loginInfo$delegate: reads a LoginInfoBean stored as a Parcelable in the owner's
 * MMKV.
 */
@SourceDebugExtension("SMAP\nBaseMMKV.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseMMKV.kt\ncom/lihb/baseblock/util/BaseMMKVKt$mmkvParcelable$1\n*L\n1#1,112:1\n*E\n")
public final class LoginInfoDecoder implements Function1 {
    public final MMKVOwner $this_mmkvParcelable;

    public LoginInfoDecoder(MMKVOwner mMKVOwner) {
        this.$this_mmkvParcelable = mMKVOwner;
    }

    /**
     * Yields null when nothing is stored under key.
     */
    public final Parcelable invoke(String key) {
        return this.$this_mmkvParcelable.getMmkv().decodeParcelable(key, LoginInfoBean.class);
    }

    @Override
    public Object invoke(Object obj) {
        // Generic entry point; the argument must be the String key.
        return invoke((String) obj);
    }
}
