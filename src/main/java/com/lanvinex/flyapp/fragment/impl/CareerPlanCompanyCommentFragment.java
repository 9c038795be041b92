/*
 * An empty subclass of BaseUMFragmentActivity with no behavior of its own.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.activity.base.BaseUMFragmentActivity;

public class CareerPlanCompanyCommentFragment extends BaseUMFragmentActivity {
}
