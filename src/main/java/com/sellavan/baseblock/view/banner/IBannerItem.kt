package com.sellavan.baseblock.view.banner

/** An item AutoBannerView can show: the URL of its cover image. */
interface IBannerItem {
    fun getBannerCoverUrl(): String?
}
