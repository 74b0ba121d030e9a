package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The monitor ViewModelProviderImpl holds while it looks up, creates and stores a ViewModel. */
class ViewModelLock

object ViewModelKeyProvider {
    /** The key ViewModelProvider uses for a class; local and anonymous classes have none. */
    fun <T : ViewModel> getDefaultKey(modelClass: KClass<T>): String {
        val canonicalName = requireNotNull(modelClass.java.canonicalName) {
            "Local and anonymous classes can not be ViewModels"
        }
        return "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
    }
}

object ViewModelFactoryHelper {
    fun <T : ViewModel> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: KClass<T>,
        extras: CreationExtras
    ): T = factory.create(modelClass.java, extras)
}
