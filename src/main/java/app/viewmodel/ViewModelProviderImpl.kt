/*
 * Returns a ViewModel kept in a ViewModelStore under a key, and creates and stores a new one
 * through the factory when the entry is missing or has another class. All lookup and creation run
 * while holding a private lock, so calls on one provider run one at a time.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

/**
 * 默认通过 key 获取已存在 ViewModel，若不存在则重新创建
 */
class ViewModelProviderImpl(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val defaultExtras: CreationExtras) {

    private val lock = ViewModelLock()

    /**
     * 创建 ViewModel，若已存在直接返回
     * @param modelClass ViewModel 类
     * @param key ViewModel 在 store 中的键
     * @return ViewModel
     */
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeyProvider.getDefaultKey(modelClass)
    ): T {
        synchronized(lock) {
            var viewModel = store.get(key)
            // isInstance is false for null, so a missing entry and an entry of another class both
            // lead to creation.
            if (modelClass.isInstance(viewModel)) {
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
            } else {
                // The copy gets the key added, so the factory can see it while defaultExtras stays
                // unchanged.
                val mutableExtras = MutableCreationExtras(defaultExtras)
                mutableExtras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
                viewModel = ViewModelFactoryHelper.createViewModel(factory, modelClass, mutableExtras)
                // This replaces any entry of a different class stored under the same key.
                store.put(key, viewModel)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

}
