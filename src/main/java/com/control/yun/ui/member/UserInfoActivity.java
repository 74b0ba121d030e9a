/*
 * Shows and edits the user's profile. onViewReady loads the profile from the settings API into
 * list rows. onClick opens pickers and dialogs that change only the text those rows display, and
 * the save button sends that text to updateProfile. Picking an avatar previews the local image,
 * uploads it and stores the returned URL in userAvatarRemoteUrl. The profile load also writes that
 * field, so save sends whichever URL was written last. Launching goes through Companion.launch,
 * which builds the intent and hands it to LoginActivity.Companion.launchWithTarget rather than
 * starting it directly.
 */
package com.control.yun.ui.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.api.AuthApiExtKt;

import com.control.yun.base.BaseActivity;
import com.control.yun.bean.member.UserInfoBean;
import com.control.yun.databinding.ActivityUserInfoBinding;
import com.control.yun.network.BaseResponse;
import com.control.yun.network.api.UploadAvatarResponse;
import com.control.yun.ui.debug.DebugActivity;
import com.control.yun.view.ListItemView;
import com.sellavan.baseblock.util.App;
import com.sellavan.baseblock.util.FileUtil;
import com.sellavan.baseblock.util.PicturePicker;
import com.sellavan.baseblock.util.ToastUtils;
import com.sellavan.baseblock.view.RatioImageView;

import app.ui.dialog.InputDialog;

import gender.Gender;
import gender.GenderParser;

import app.glide.ImageViewsKt;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.network.NetworkManager;

import observer.ResultObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.RequestExecutor;

import com.control.yun.R;

import network.rx.ObservableKt;
import network.rx.SingleKt;
import io.reactivex.rxjava3.core.Observable;

import bottomsheet.BottomSheetMenuDialog;

@SourceDebugExtension("SMAP\nUserInfoActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UserInfoActivity.kt\ncom/control/yun/ui/member/UserInfoActivity\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,169:1\n257#2,2:170\n299#2,2:172\n299#2,2:174\n*S KotlinDebug\n*F\n+ 1 UserInfoActivity.kt\ncom/control/yun/ui/member/UserInfoActivity\n*L\n49#1:170,2\n70#1:172,2\n71#1:174,2\n*E\n")
public final class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {
   /**
    * Single holder of the launch helpers, created in the static block at the end of the class.
    */
   @NotNull
   public static final Companion Companion;

   /**
    * Avatar URL sent on save. It stays null until the profile load or an avatar upload writes it.
    */
   @Nullable
   private String userAvatarRemoteUrl;

   /**
    * Static entry point so Java callers can launch without going through the Companion instance.
    */
   @JvmStatic
   public static final void start(@NotNull Context context, boolean needNewTask) {
      Companion.launch(context, needNewTask);
   }

   /**
    * Called with the picker's result. A null Uri, or a Uri that FileUtil cannot turn into a File,
    * ends here silently: no preview and no upload.
    */
   private final void onAvatarPicked(Uri localUri) {
      if (localUri != null) {
         File file = FileUtil.INSTANCE.getFileFromUri(this.getMContext(), localUri);
         if (file != null) {
            RatioImageView ivAvatar = ((ActivityUserInfoBinding)this.getBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(ivAvatar, "ivAvatar");
            ImageViewsKt.loadUri$default(ivAvatar, localUri, 0, 0, null, null, false, 62, null);
            // Show the picked image right away, then upload it and remember the remote URL for saving
            ObservableKt.autoDispose((Observable) NetworkManager.INSTANCE.uploadAvatar(file), this)
               .subscribe(new ResultObserver<BaseResponse<UploadAvatarResponse>>(true) {
                  @Override
                  public void onSuccess(BaseResponse<UploadAvatarResponse> response) {
                     UserInfoActivity activity = UserInfoActivity.this;
                     UploadAvatarResponse data;
                     // A null response gives null data, so the stored URL is cleared rather than
                     // kept.
                     if (response != null) {
                        data = response.getData();
                     } else {
                        data = null;
                     }

                     // A success response without data also sets the field to null, so a later
                     // save sends no avatar URL even though the preview shows the picked image.
                     activity.userAvatarRemoteUrl = data != null ? data.getAvatar() : null;
                  }
               });
         }
      }

   }

   /**
    * Routes each click by comparing the clicked view with the binding's views. The avatar branch
    * returns early, and the remaining checks form one else-if chain.
    */
   @Override
   public void onClick(@Nullable View view) {
      super.onClick(view);
      if (Intrinsics.areEqual(view, ((ActivityUserInfoBinding)this.getBinding()).itemAvatar)) {
         // Two-item sheet: index 0 takes a photo and any other index picks an image from the
         // gallery. Both paths feed their Uri to onAvatarPicked.
         new BottomSheetMenuDialog.Builder<>(this.getMContext()).setItemsArrayAction(new String[]{"拍照", "照片"}, (dialog, index) -> {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            if (index == 0) {
               PicturePicker.INSTANCE.takePhoto(new Function1<Uri, Unit>() {
                  @Override
                  public Unit invoke(Uri it) {
                     UserInfoActivity.this.onAvatarPicked(it);
                     return Unit.INSTANCE;
                  }
               });
            } else {
               PicturePicker.pickImage$default(PicturePicker.INSTANCE, null, new Function1<Uri, Unit>() {
                  @Override
                  public Unit invoke(Uri it) {
                     UserInfoActivity.this.onAvatarPicked(it);
                     return Unit.INSTANCE;
                  }
               }, 1, null);
            }

            // The sheet closes as soon as the picker starts. The picked image arrives later
            // through the callback.
            dialog.dismiss();
            return Unit.INSTANCE;
         }).setNegativeButtonAction("取消", (dialog, index) -> {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            return Unit.INSTANCE;
         }).show();
         return;
      }

      // Nickname edit uses the row's current text as the hint. Confirming only updates the row,
      // and nothing reaches the server until save.
      if (Intrinsics.areEqual(view, ((ActivityUserInfoBinding)this.getBinding()).itemName)) {
         (new InputDialog.Builder(this.getMContext()))
            .setTitle("请输入昵称")
            .setHint(((ActivityUserInfoBinding)this.getBinding()).itemName.getRightText())
            .setInputTypeText()
            .setPositiveButton("确定", (dialog, whichButton) -> {
               Intrinsics.checkNotNullParameter(dialog, "dialog");
               CharSequence text = dialog.getInputText();
               // Null or empty input keeps the dialog open and shows a toast, so the row never
               // becomes blank this way.
               if (text != null && text.length() != 0) {
                  ((ActivityUserInfoBinding)this.getBinding()).itemName.setRightText(text);
                  dialog.dismiss();
               } else {
                  ToastUtils.showMessageFull("请输入昵称");
               }
            })
            .setNegativeButton("取消", (dialog, whichButton) -> {
               Intrinsics.checkNotNullParameter(dialog, "dialog");
               dialog.dismiss();
            })
            .create()
            .show();
      } else if (Intrinsics.areEqual(view, ((ActivityUserInfoBinding)this.getBinding()).itemSex)) {
         // Index in the sheet matches this array: index 0 is MALE's label and index 1 is FEMALE's.
         final String[] labels = {Gender.MALE.getLabel(), Gender.FEMALE.getLabel()};
         // Only the label text is stored in the row. Save turns it back into a Gender with
         // GenderParser, so these labels must stay parseable.
         new BottomSheetMenuDialog.Builder<>(this.getMContext()).setItemsArrayAction(labels, (dialog, index) -> {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            ((ActivityUserInfoBinding)this.getBinding()).itemSex.setRightText(labels[index]);
            dialog.dismiss();
            return Unit.INSTANCE;
         }).setNegativeButtonAction("取消", (dialog, index) -> {
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            dialog.dismiss();
            return Unit.INSTANCE;
         }).show();
      } else if (!Intrinsics.areEqual(view, ((ActivityUserInfoBinding)this.getBinding()).itemArea) && Intrinsics.areEqual(view, ((ActivityUserInfoBinding)this.getBinding()).btnSave)) {
         // Reached only for btnSave, because itemArea clicks are excluded and do nothing. Name and
         // sex come from the rows' displayed text, and the avatar comes from userAvatarRemoteUrl.
         RequestExecutor.execute(
            SingleKt.autoDisposeSingle(NetworkManager.INSTANCE.getSettingsApi().updateProfile(((ActivityUserInfoBinding)this.getBinding()).itemName.getRightText().toString(), this.userAvatarRemoteUrl, GenderParser.parse(((ActivityUserInfoBinding)this.getBinding()).itemSex.getRightText().toString()).getValue()), this), false, null, new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse it) {
               // Success only shows a toast. The profile is not reloaded, so the rows keep the
               // edited values.
               Intrinsics.checkNotNullParameter(it, "it");
               ToastUtils.showMessageFull("保存成功");
               return Unit.INSTANCE;
            }
         });
      }

   }

   @Override
   public void onViewReady() {
      // Listeners are registered before the profile request, so rows can be tapped while the load
      // is still pending.
      super.onViewReady();
      ListItemView itemArea = ((ActivityUserInfoBinding)this.getBinding()).itemArea;
      Intrinsics.checkNotNullExpressionValue(itemArea, "itemArea");
      // The area row stays hidden, and onClick skips it even though it gets a
      // listener below.
      itemArea.setVisibility(View.GONE);
      ((ActivityUserInfoBinding)this.getBinding()).itemAvatar.setOnClickListener(this);
      ((ActivityUserInfoBinding)this.getBinding()).itemName.setOnClickListener(this);
      ((ActivityUserInfoBinding)this.getBinding()).itemSex.setOnClickListener(this);
      ((ActivityUserInfoBinding)this.getBinding()).itemArea.setOnClickListener(this);
      ((ActivityUserInfoBinding)this.getBinding()).btnSave.setOnClickListener(this);
      // Fetches the profile and fills every row from it in the callback below.
      RequestExecutor.execute(
         SingleKt.autoDisposeSingle(AuthApiExtKt.getUserInfo(NetworkManager.INSTANCE.getSettingsApi()), this), true, null, new Function1<BaseResponse, Unit>() {
         @Override
         public Unit invoke(@NotNull BaseResponse it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Null data leaves every row with null text, passes a null URL to the avatar loader
            // and hides the phone and mail rows.
            UserInfoBean user = (UserInfoBean)it.getData();
            ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemId.setRightText(user != null ? user.getId() : null);
            // Overwrites any URL from an upload that finished earlier, so whichever of the two
            // callbacks runs last decides what save sends.
            UserInfoActivity.this.userAvatarRemoteUrl = user != null ? user.getAvatar() : null;
            RatioImageView ivAvatar = ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).ivAvatar;
            Intrinsics.checkNotNullExpressionValue(ivAvatar, "ivAvatar");
            // ic_avatar_default is passed alongside the possibly null avatar URL.
            ImageViewsKt.loadString$default(ivAvatar, user != null ? user.getAvatar() : null, R.drawable.ic_avatar_default, 0, null, null, false, 60, null);
            ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemName.setRightText(user != null ? user.getNickname() : null);
            ListItemView itemSex = ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemSex;
            // A user without a sex value gives a null label, which leaves the sex row empty.
            Gender sex;
            if (user != null) {
               sex = user.getSex();
            } else {
               sex = null;
            }

            String sexLabel;
            if (sex != null) {
               sexLabel = sex.getLabel();
            } else {
               sexLabel = null;
            }

            itemSex.setRightText(sexLabel);
            ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemArea.setRightText(user != null ? user.getAreaName() : null);
            ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemPhone.setRightText(user != null ? user.getMobile() : null);
            ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemMail.setRightText(user != null ? user.getEmail() : null);

            // Hide the phone and mail rows when they have no value
            ListItemView itemPhone = ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemPhone;
            Intrinsics.checkNotNullExpressionValue(itemPhone, "itemPhone");
            CharSequence mobile = user != null ? user.getMobile() : null;
            // A null or empty mobile hides the row.
            itemPhone.setVisibility(mobile == null || mobile.length() == 0 ? View.GONE : View.VISIBLE);

            // Mail row follows the same rule as the phone row: a null or empty email hides it.
            ListItemView itemMail = ((ActivityUserInfoBinding)UserInfoActivity.this.getBinding()).itemMail;
            Intrinsics.checkNotNullExpressionValue(itemMail, "itemMail");
            CharSequence email = user != null ? user.getEmail() : null;
            itemMail.setVisibility(email == null || email.length() == 0 ? View.GONE : View.VISIBLE);
            return Unit.INSTANCE;
         }
      });
      // In debuggable builds the phone and mail rows open DebugActivity. These rows are visible
      // only when they have values, so the shortcut is reachable only then.
      if (App.isDebuggable()) {
         ((ActivityUserInfoBinding)this.getBinding()).itemPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
               DebugActivity.Companion.launch$default(DebugActivity.Companion, UserInfoActivity.this.getMContext(), false, 2, null);
            }
         });
         ((ActivityUserInfoBinding)this.getBinding()).itemMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
               DebugActivity.Companion.launch$default(DebugActivity.Companion, UserInfoActivity.this.getMContext(), false, 2, null);
            }
         });
      }

   }

   static {
      // Creates the Companion through the marker constructor, which just calls the no-arg one.
      Companion = new Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      @JvmStatic
      public final void launch(@NotNull Context context, boolean needNewTask) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intent intent = new Intent(context, UserInfoActivity.class);
         // With needNewTask, both NEW_TASK and CLEAR_TOP are added. Without it, the intent carries
         // no extra flags.
         if (needNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         }

         // Third argument is true only when the caller's context is not an Activity, for example
         // an application context.
         LoginActivity.Companion.launchWithTarget(context, intent, !(context instanceof Activity));
      }

      // Default for needNewTask: start a new task unless launched from an Activity
      public static void launch$default(Companion companion, Context context, boolean needNewTask, int mask, Object marker) {
         // Example: launch$default(Companion, appContext, false, 2, null) has bit 2 set, and
         // appContext is not an Activity, so needNewTask becomes true. An Activity context would
         // give false.
         if ((mask & 2) != 0) {
            needNewTask = context instanceof Activity ^ true;
         }

         companion.launch(context, needNewTask);
      }

      public Companion() {
      }

      /**
       * Overload used by the static initializer. The marker carries no value.
       */
      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
