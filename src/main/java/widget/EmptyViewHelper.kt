@file:JvmName("EmptyViewHelper")

package widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.control.yun.databinding.ViewEmptyBinding

/**
 * The empty view of a list (view_empty): icon and tip, without the action button.
 * A null tip shows "暂无数据".
 */
@JvmOverloads
fun EmptyView(context: Context, tip: CharSequence? = null): View {
    val binding = ViewEmptyBinding.inflate(LayoutInflater.from(context))
    binding.tvTip.text = tip ?: "暂无数据"
    binding.btnAction.isVisible = false
    return binding.root
}
