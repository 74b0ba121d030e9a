package api

import app.api.ControlApi
import app.api.ControlApiDefaultsKt
import app.api.ControlApiExtKt
import com.control.yun.bean.HomePageDataBean
import com.control.yun.bean.RankingsBean
import com.control.yun.bean.VersionBean
import com.control.yun.network.BaseResponse
import io.reactivex.rxjava3.core.Single

/**
 * The version check: the latest version of this app type.
 */
@Suppress("UNCHECKED_CAST")
fun ControlApi.request(): Single<BaseResponse<VersionBean>> =
    ControlApiDefaultsKt.stringArgDefault(this, null, 1, null) as Single<BaseResponse<VersionBean>>

/**
 * The recharge rankings with the default type and page.
 */
@Suppress("UNCHECKED_CAST")
fun ControlApi.getRankingsSingle(): Single<BaseResponse<List<RankingsBean>>> =
    ControlApiDefaultsKt.getChargeRankingsDefault(this, null, 0, 0, 7, null) as Single<BaseResponse<List<RankingsBean>>>

/**
 * The home page data (ControlApiExtKt.getHomePageDataSingle: its group image goes to ApplicationProxy).
 */
fun ControlApi.getHomePageDataSingle(): Single<BaseResponse<HomePageDataBean>> = ControlApiExtKt.getHomePageDataSingle(this)
