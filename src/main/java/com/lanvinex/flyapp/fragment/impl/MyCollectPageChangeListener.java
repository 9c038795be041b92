/*
 * Records the page position into the fragment's index field on every scroll callback, so index
 * follows the first visible page even mid-swipe; selection and scroll-state events are ignored.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.support.v4.view.ViewPager;

class MyCollectPageChangeListener implements ViewPager.OnPageChangeListener {
  private final MyCollectFragment fragment;
  MyCollectPageChangeListener(MyCollectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float v, int i1) {
    fragment.index = position;
  }

  @Override
  public void onPageSelected(int i) {
  }

  @Override
  public void onPageScrollStateChanged(int i) {
  }
}
