/*
 * Loads a ranking list and shows it in two lists: one adapter gets the full list, and a second
 * list shows the entries after the first three. It loads on view setup and again on
 * pull-to-refresh, passing true the first time and false on refresh. The refresh spinner is moved
 * down by the status bar view's height.
 */
package com.control.yun.ui.ranking

import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import api.getRankingsSingle
import com.control.yun.base.BaseFragment
import com.control.yun.databinding.FragmentRankingsBinding
import com.control.yun.ui.main.adapter.RankingsAdapter
import app.network.NetworkManager
import request.execute
import network.rx.autoDisposeSingle

class RankingsFragment : BaseFragment<FragmentRankingsBinding>() {
    private val adapterTopThree by lazy { RankingsAdapter(1) }

    private val adapterOther by lazy { RankingsAdapter() }

    /**
     * The refresh spinner is cleared in both onSuccess and onFinish.
     */
    private fun listRankings(all: Boolean = true) {

        NetworkManager.INSTANCE.authApi
            .getRankingsSingle()
            .autoDisposeSingle(this)
            .execute(all, onFinish = { _, _ -> binding.srl.isRefreshing = false }, onSuccess = {
                binding.srl.isRefreshing = false

                val rankingList = it.data.orEmpty()

                adapterTopThree.setList(rankingList)
                if (rankingList.size > 3) {
                    // Example: with 5 entries the second list gets the entries at indices 3 and 4.
                    // With 3 or fewer the group is hidden, and that adapter keeps whatever it held
                    // before.
                    binding.groupOther.isVisible = true

                    adapterOther.setList(rankingList.subList(3, rankingList.size))
                } else {
                    binding.groupOther.isVisible = false
                }
            })
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.rvTopThree.adapter = adapterTopThree
        binding.rv.adapter = adapterOther

        // This waits for layout so the status bar height is measured. Example: with a height of 60
        // and an end offset of 200, the spinner starts at 60 and ends at 260.
        binding.viewStatusBar.doOnLayout { binding.srl.setProgressViewOffset(
            false,
            binding.viewStatusBar.height,
            binding.srl.progressViewEndOffset + binding.viewStatusBar.height
        ) }
        binding.srl.setOnRefreshListener {
            listRankings(false)
        }

        listRankings()
    }

    companion object {

        fun newInstance() = RankingsFragment()
    }
}
