/*
 * Animates a SearchBar and a content view that expands out of it or collapses back into it, plus a
 * load animation on the bar's text, navigation icon and center view. F fades out the bar's other
 * children and then runs an expand animator. E runs a collapse animator and then fades those
 * children back in. Each of the two cancels the other's running set, which is kept in i, and sets
 * a progress flag that its final step clears. G runs the load fade-ins and reports their start and
 * end to the callbacks in a, while H ends them early.
 */
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.internal.MultiViewUpdateListener;
import com.google.android.material.internal.ToolbarUtils;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.google.android.material.animation.AnimatableView;
import com.google.android.material.animation.AnimationUtils;

public class i_2 {

  /**
   * Lets k apply one call to every registered bar listener, such as SearchBar.OnLoadAnimationCallback::onAnimationEnd or ::b.
   */
  public interface g_2 {
    void a(SearchBar.OnLoadAnimationCallback barListener);
  }

  // Animation durations and delays in milliseconds.
  public static final long j = 250L;
  public static final long k = 500L;
  public static final long l = 750L;
  public static final long m = 250L;
  public static final long n = 250L;
  public static final long o = 300L;
  public static final long p = 75L;
  public static final long q = 250L;
  public static final long r = 100L;

  /**
   * Load-animation callbacks, called by k in registration order when G's fade-in starts and when
   * it ends.
   */
  public final Set<SearchBar.OnLoadAnimationCallback> a = new LinkedHashSet<>();
  /**
   * Listeners attached to each set that F builds.
   */
  public final Set<AnimatorListenerAdapter> b = new LinkedHashSet<>();
  /**
   * Listeners attached to each set that E builds.
   */
  public final Set<AnimatorListenerAdapter> c = new LinkedHashSet<>();

  // Running center view animation.
  @Nullable public Animator e;
  // Running text and navigation icon fade-in.
  @Nullable public Animator d;

  // Whether the center view fade-in runs with its duration and delay.
  public boolean h = true;
  // Currently running show or hide animation.
  public Animator i = null;

  // Hide transition in progress.
  public boolean f;
  // Show transition in progress.
  public boolean g;

  /**
   * Only sets built after this call get the listener, because E copies c into a new set at build
   * time.
   */
  public void h(@NonNull AnimatorListenerAdapter listener) {
    c.add(listener);
  }

  public boolean A(@NonNull AnimatorListenerAdapter listener) {
    return c.remove(listener);
  }

  public void i(@NonNull AnimatorListenerAdapter listener) {
    b.add(listener);
  }

  public boolean B(@NonNull AnimatorListenerAdapter listener) {
    return b.remove(listener);
  }

  /**
   * The LinkedHashSet drops duplicates and keeps insertion order for k.
   */
  public void j(SearchBar.OnLoadAnimationCallback listener) {
    a.add(listener);
  }

  public boolean C(SearchBar.OnLoadAnimationCallback listener) {
    return a.remove(listener);
  }

  /**
   * Read by m only when G builds the center view animator, so changing it does not affect an
   * animator that is already running.
   */
  public void D(boolean animated) {
    this.h = animated;
  }

  /**
   * Collapse plays the 250 ms collapse animator and then the 100 ms fade-in of the bar's children.
   * With skipHide the set passes duration 0 to each child animator, so only start delays still
   * take time.
   */
  public void E(
      SearchBar toolbar, View childContent, @Nullable AppBarLayout appBarContent, boolean skipHide) {
    if (y() && i != null) {
      i.cancel();
    }
    g = true;
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(
        l(toolbar, childContent, appBarContent),
        s(toolbar));
    animatorSet.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            // Also runs after cancel, so i is left holding only a set that is still running.
            i = null;
          }
        });
    for (AnimatorListenerAdapter transitionListener : c) {
      animatorSet.addListener(transitionListener);
    }
    if (skipHide) {
      animatorSet.setDuration(0);
    }
    animatorSet.start();
    i = animatorSet;
  }

  /**
   * Expand hides childContent at once, then plays the 75 ms fade-out of the bar's children
   * followed by the 300 ms expand animator.
   */
  public void F(SearchBar toolbar, View childContent, final @Nullable AppBarLayout appBarContent, boolean skipHide) {
    if (x() && i != null) {
      i.cancel();
    }
    f = true;
    childContent.setVisibility(View.INVISIBLE);
    // The set is built and started later from the view's message queue. Until then, childContent
    // stays invisible and f is already true.
    childContent.post(
        () -> {
          AnimatorSet animatorSet = new AnimatorSet();
          animatorSet.playSequentially(
              t(toolbar, childContent),
              o(toolbar, childContent, appBarContent));
          animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              i = null;
            }
          });
          for (AnimatorListenerAdapter transitionListener : b) {
            animatorSet.addListener(transitionListener);
          }
          if (skipHide) {
            animatorSet.setDuration(0);
          }
          animatorSet.start();
          i = animatorSet;
        });
  }

  /**
   * With h true and a plain center view, the view fades in for 250 ms after a 500 ms delay and
   * fades out for 250 ms after 750 ms, 1750 ms in all. It is then set to GONE, and only after that
   * does the text and icon fade-in run: it waits 250 ms and lasts 250 ms.
   */
  public void G(SearchBar toolbar) {
    k(SearchBar.OnLoadAnimationCallback::onAnimationStart);
    TextView text = toolbar.getTextView();
    View centerView = toolbar.getCenterView();
    final View navigationIcon = ToolbarUtils.getNavigationIconButton(toolbar);
    Animator textAndViewFadeIn = v(text, navigationIcon);
    textAndViewFadeIn.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            k(SearchBar.OnLoadAnimationCallback::onAnimationEnd);
          }
        });
    this.d = textAndViewFadeIn;
    // hide the search text view and navigation icon for start.
    text.setAlpha(0);
    if (navigationIcon != null) {
      navigationIcon.setAlpha(0);
    }
    if (centerView instanceof AnimatableView) {
      AnimatableView animatableView = (AnimatableView) centerView;
      // The AnimatableView receives the fade-in's start as a callback, so the fade-in runs
      // whenever the view invokes it.
      animatableView.startAnimation(textAndViewFadeIn::start);
    } else if (centerView != null) {
      centerView.setAlpha(0.0f);
      centerView.setVisibility(View.VISIBLE);
      Animator centerViewAnimator = m(centerView);
      this.e = centerViewAnimator;
      this.e.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              centerView.setVisibility(View.GONE);
              textAndViewFadeIn.start();
            }
          });
      centerViewAnimator.start();
    } else {
      textAndViewFadeIn.start();
    }
  }

  /**
   * G passes onAnimationStart and onAnimationEnd as method references.
   */
  public final void k(g_2 itemAction) {
    for (SearchBar.OnLoadAnimationCallback barListener : a) {
      itemAction.a(barListener);
    }
  }

  /**
   * end() jumps each animator to its final values and runs its end listeners. After that, an
   * AnimatableView center view is told to stop and the center view is made transparent.
   */
  public void H(SearchBar toolbar) {
    if (d != null) {
      d.end();
    }
    if (e != null) {
      e.end();
    }
    View centerView = toolbar.getCenterView();
    if (centerView instanceof AnimatableView) {
      AnimatableView animatableView = (AnimatableView) centerView;
      animatableView.stopAnimation();
    }
    if (centerView != null) {
      centerView.setAlpha(0);
    }
  }

  /**
   * The collapse step of E stops the bar's load animation when it starts, and when it ends it
   * shows the bar again and clears g.
   */
  public final Animator l(
      final SearchBar toolbar, View childContent, final AppBarLayout appBarContent) {
    return p(toolbar, childContent, appBarContent)
        .setDuration(250L)
        .addListener(
            new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                toolbar.setVisibility(View.VISIBLE);
                g = false;
              }

              @Override
              public void onAnimationStart(Animator animation) {
                toolbar.stopOnLoadAnimation();
              }
            })
        .getCollapseAnimator();
  }

  /**
   * With h false, the fade-in has zero duration and delay, so the view jumps to full alpha and the
   * 750 ms hold begins at once.
   */
  public final Animator m(@Nullable View centerView) {
    ValueAnimator centerViewIn = ValueAnimator.ofFloat(0.0f, 1.0f);
    centerViewIn.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
    centerViewIn.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    long delay = 0;
    long duration = 0;
    if (h) {
      duration = 250L;
      delay = 500L;
    }
    centerViewIn.setDuration(duration);
    centerViewIn.setStartDelay(delay);

    ValueAnimator centerViewOut = ValueAnimator.ofFloat(1.0f, 0.0f);
    centerViewOut.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView));
    centerViewOut.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    centerViewOut.setDuration(250L);
    centerViewOut.setStartDelay(750L);
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playSequentially(centerViewIn, centerViewOut);
    return animatorSet;
  }

  /**
   * Chooses the views that p anchors to the end edge. For example, children [nav, title,
   * ActionMenuView] give [ActionMenuView] in LTR and [nav, title] in RTL. A non-ViewGroup gives an
   * empty list.
   */
  public final List<View> n(View view) {
    final boolean isRtl = ViewUtils.isLayoutRtl(view);
    List<View> toAnimate = new ArrayList<>();
    if (!(view instanceof ViewGroup)) {
      return toAnimate;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // LTR: only the ActionMenuView; RTL: every child except the ActionMenuView.
      if ((!isRtl && child instanceof ActionMenuView) || (isRtl && !(child instanceof ActionMenuView))) {
        toAnimate.add(child);
      }
    }
    return toAnimate;
  }

  /**
   * The expand step of F makes the bar invisible as it starts and clears f when it ends.
   */
  public final Animator o(
      final SearchBar toolbar, View childContent, final @Nullable AppBarLayout appbarContent) {
        return p(toolbar, childContent, appbarContent)
          .setDuration(300L)
          .addListener(
              new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                  f = false;
                }

                @Override
                public void onAnimationStart(Animator animation) {
                  toolbar.setVisibility(View.INVISIBLE);
                }
              })
          .getExpandAnimator();
  }

  /**
   * Shared by both directions. The collapsed position is offset by the app bar's top, or by 0 when
   * there is no app bar.
   */
  public final ExpandCollapseAnimationHelper p(
      final SearchBar toolbar, View childContent, final @Nullable AppBarLayout appbarContent) {
    return new ExpandCollapseAnimationHelper(toolbar, childContent)
        .setAdditionalUpdateListener(q(toolbar, childContent))
        .setCollapsedViewOffsetY(appbarContent != null ? appbarContent.getTop() : 0)
        .addEndAnchoredViews(n(childContent));
  }

  /**
   * Each frame sets a background with the bar's corner size and elevation, and a corner
   * interpolation of 1 minus the animated fraction: 1 at the start, 0.75 at fraction 0.25, and 0
   * at the end. Setting alpha to 1 undoes the alpha 0 that t applies.
   */
  public final ValueAnimator.AnimatorUpdateListener q(
      final SearchBar toolbar, View childContent) {
    final MaterialShapeDrawable shapeDrawable =
        MaterialShapeDrawable.createWithElevationOverlay(childContent.getContext());
    shapeDrawable.setCornerSize(toolbar.getCornerSize());
    shapeDrawable.setElevation(toolbar.getElevation());
    return animation -> {
      shapeDrawable.setInterpolation(1 - animation.getAnimatedFraction());
      childContent.setBackground(shapeDrawable);
      childContent.setAlpha(1);
    };
  }

  /**
   * s and t fade exactly these views, which leaves the center view to G.
   */
  public final List<View> r(SearchBar toolbar) {
    List<View> children = ViewUtils.getChildren(toolbar);
    if (toolbar.getCenterView() != null) {
      children.remove(toolbar.getCenterView());
    }
    return children;
  }

  public final Animator s(SearchBar toolbar) {
    List<View> children = r(toolbar);
    ValueAnimator otherViewsFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
    otherViewsFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(children));
    otherViewsFadeIn.setDuration(100L);
    otherViewsFadeIn.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    return otherViewsFadeIn;
  }

  /**
   * contentView is set to alpha 0 on every frame, so it stays hidden until q shows it during the
   * expand animator.
   */
  public final Animator t(SearchBar toolbar, View contentView) {
    List<View> children = r(toolbar);
    ValueAnimator otherViewsFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
    otherViewsFadeOut.addUpdateListener(MultiViewUpdateListener.alphaListener(children));
    otherViewsFadeOut.addUpdateListener(
        animation -> {
          contentView.setAlpha(0);
        });
    otherViewsFadeOut.setDuration(75L);
    otherViewsFadeOut.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    return otherViewsFadeOut;
  }

  public final Animator u(@Nullable View view) {
    ValueAnimator viewFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
    viewFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(view));
    viewFadeIn.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    viewFadeIn.setDuration(250L);
    return viewFadeIn;
  }

  /**
   * Both fades are added with play and no ordering, so they start together once the set's 250 ms
   * delay has passed. A null icon leaves only the text fade.
   */
  public final Animator v(TextView text, @Nullable View viewFadeIn) {
    final AnimatorSet textAndViewFadeIn = new AnimatorSet();
    textAndViewFadeIn.setStartDelay(250L);
    textAndViewFadeIn.play(w(text));
    if (viewFadeIn != null) {
      textAndViewFadeIn.play(u(viewFadeIn));
    }
    return textAndViewFadeIn;
  }

  public final Animator w(TextView text) {
    ValueAnimator textFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
    textFadeIn.addUpdateListener(MultiViewUpdateListener.alphaListener(text));
    textFadeIn.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
    textFadeIn.setDuration(250L);
    return textFadeIn;
  }

  public boolean x() {
    return g;
  }

  public boolean y() {
    return f;
  }

  public boolean z() {
    return h;
  }
}
