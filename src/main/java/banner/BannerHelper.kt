package banner

import app.glide.ImageViewsKt
import app.helper.JumpProtocolHelper
import com.control.yun.R
import com.control.yun.bean.BannerBean
import com.sellavan.baseblock.view.banner.AutoBannerView

/**
 * The app's set-up of a banner (home and mine pages): covers load through the app's image loader
 * (relative paths resolve against the API server), and a tap opens the banner's redirect link.
 */
object BannerHelper {
    @JvmStatic
    fun attach(banner: AutoBannerView) {
        banner.setImageLoader { iv, item ->
            ImageViewsKt.loadString(iv, item.getBannerCoverUrl(), R.drawable.placeholder, R.drawable.placeholder, false)
        }
        banner.setOnBannerClickListener { item, _ ->
            JumpProtocolHelper.handleJumpUrl(banner.context, (item as? BannerBean)?.redirectUrl)
        }
    }
}
