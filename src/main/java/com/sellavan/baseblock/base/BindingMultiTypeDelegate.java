/*
 * Maps item view types to ViewBinding classes and bind callbacks for a multi-type binding adapter.
 * registerItemType stores both under the same type key. getBindingClass then supplies the class
 * used to create a holder, and bindViewHolder works out one item's type through the subclass's
 * getItemType and runs the matching callback.
 */
package com.sellavan.baseblock.base;

import android.util.SparseArray;

import androidx.viewbinding.ViewBinding;

import com.sellavan.baseblock.base.recycler.adapter.binding.BaseBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Multi-type viewBinding binding configuration
 */
@SourceDebugExtension({"SMAP\nBaseMultiTypeBindingRecyclerAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BaseMultiTypeBindingRecyclerAdapter.kt\ncom/lihb/baseblock/base/BindingMultiTypeDelegate\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,134:1\n1#2:135\n*E\n"})
public abstract class BindingMultiTypeDelegate<T> {

  // When set, registering with a binding class is rejected.
  public boolean registerModeEnabled;
  // Set once a type is registered with a binding class.
  public boolean bindingRegisterMode;
  @NotNull
  public SparseArray<Class<? extends ViewBinding>> viewTypeClasses = new SparseArray();
  @NotNull
  public final SparseArray<Function3<BaseBindingViewHolder<? extends ViewBinding>, T, List<? extends Object>, Unit>> bindActions = new SparseArray();

  public static final Unit invokeBindAction(Function3 bindAction, BaseBindingViewHolder holder,
      Object item, List payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    bindAction.invoke(holder, item, payloads);
    return Unit.INSTANCE;
  }

  @NotNull
  public final <VB extends ViewBinding> BindingMultiTypeDelegate<T> registerItemType(int itemType, @NotNull Class<VB> bindingClass, @NotNull Function3<? super BaseBindingViewHolder<VB>, ? super T, ? super List<? extends Object>, Unit> bindAction) {
    Intrinsics.checkNotNullParameter(bindingClass, "bindingClass");
    Intrinsics.checkNotNullParameter(bindAction, "bindAction");
    this.bindingRegisterMode = true;
    // bindingRegisterMode is set before the check, and the check reads only registerModeEnabled,
    // so this throws only when registerModeEnabled is already true.
    checkRegisterMode(this.registerModeEnabled);
    this.registerBindingClass(itemType, bindingClass);
    // The callback is wrapped so it can be stored under the wider holder type that bindActions
    // uses. Registering the same itemType again replaces both entries.
    this.bindActions.put(itemType, (Function3<BaseBindingViewHolder<? extends ViewBinding>, T, List<? extends Object>, Unit>) (holder, item, payloads) ->
        invokeBindAction(bindAction, holder, item, payloads));
    return (BindingMultiTypeDelegate<T>) this;
  }

  public final void checkRegisterMode(boolean registerModeEnabled) {
    if (registerModeEnabled) {
      String message = "Don't mess two register mode";
      throw new IllegalArgumentException(message);
    }
  }

  @NotNull
  public final Class<? extends ViewBinding> getBindingClass(int viewType) {
    // Throws IllegalArgumentException for a view type that was never registered.
    Class bindingClass = (Class) this.viewTypeClasses.get(viewType);
    if (bindingClass == null) {
      String message = "ViewType: " + viewType + " found bindingClass\uff0cplease use registerItemType() first!";
      throw new IllegalArgumentException(message.toString());
    } else {
      return (Class) bindingClass;
    }
  }

  public final void bindViewHolder(@NotNull  BaseBindingViewHolder<ViewBinding> holder, @Nullable  T item, @Nullable   List<? extends Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    if (item != null) {
      // getItemType receives a one-element list and position 0, so the type has to be decidable
      // from the item alone. A null item or an unregistered type binds nothing.
      int itemType = this.getItemType(CollectionsKt.listOf(item), 0);
      Function3 bindAction = (Function3) this.bindActions.get(itemType);
      if (bindAction != null) {
        bindAction.invoke(holder, item, payloads);
      }
    }

  }

  public final void registerBindingClass(int itemType, Class<? extends ViewBinding> bindingClass) {
    this.viewTypeClasses.put(itemType, bindingClass);
  }

  // A type that was never registered makes getBindingClass throw and makes bindViewHolder skip
  // binding.
  public abstract int getItemType(@NotNull List<? extends T> dataList, int position);
}
