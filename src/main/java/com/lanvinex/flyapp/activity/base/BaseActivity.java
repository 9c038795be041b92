/*
 * Hosts a single sub-screen fragment inside R.layout.sub_activity, picked by the int extra
 * "FragmentID" of the launching intent. onCreate sets the layout and calls showFragment.
 * showFragment builds the matching fragment with the whole extras bundle as its arguments and puts
 * it into sub_content. The fragment shown is kept so that back presses go to it instead of the
 * default handling. A launch without extras closes the activity, and an id that matches no case
 * leaves the container empty.
 */
package com.lanvinex.flyapp.activity.base;

import android.os.Bundle;
import android.util.Log;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.fragment.impl.CareerSelectFragment_;
import com.lanvinex.flyapp.fragment.impl.EditEducationExperienceFragment_;
import com.lanvinex.flyapp.fragment.impl.IndustrySelectFragment_;
import com.lanvinex.flyapp.fragment.impl.SarlaySelectFragment_;
import com.lanvinex.flyapp.fragment.impl.SelectAddressFragment_;
import com.lanvinex.flyapp.fragment.impl.SelectEduMajorFragment_;
import com.lanvinex.flyapp.fragment.impl.SelectSchoolFragment_;
import com.lanvinex.flyapp.util.FragmentID;

public class BaseActivity extends BaseUMFragmentActivity
{
    /**
     * Set only when showFragment puts a fragment in place; stays null when no fragment is shown.
     */
    private SubBasicFragment currentFragment;

    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_activity);
        showFragment();
    }
    
    public void showFragment()
    {
        Bundle bd = getIntent().getExtras();
        if (bd == null)
        {
            // No extras means there is no id to read, so the activity closes, and the return stops
            // the rest of the method from running.
            finish();
            return;
        }
        // A missing key reads as 0.
        int id = bd.getInt("FragmentID");
        SubBasicFragment fr = null;
        Log.i("", "startswitchContent");
        switch (id)
        {
            case FragmentID.SELECT_SALARY_FRAGMENT:
            {
                SarlaySelectFragment_.FragmentBuilder_ b = SarlaySelectFragment_.builder().arg(bd);
                fr = b.build();
                break;
            }
            case FragmentID.SELECT_ADDRESS_FRAGMENT: // 地址选择界面
            {
                fr = SelectAddressFragment_.builder().arg(bd).build();
                break;
            }
            case FragmentID.SELECT_INDUSTRY_FRAGMENT:
            {
                IndustrySelectFragment_.FragmentBuilder_ b = IndustrySelectFragment_.builder().arg(bd);
                fr = b.build();
                break;
            }
            case FragmentID.SELECT_CAREER_FRAGMENT:
            {
                CareerSelectFragment_.FragmentBuilder_ builder = CareerSelectFragment_.builder().arg(bd);
                fr = builder.build();
                break;
            }
            case FragmentID.SELECT_SCHOOL_FRAGMENT:
            {
                fr = SelectSchoolFragment_.builder().arg(bd).build();
                break;
            }
            case FragmentID.EDIT_EDUCATION_EXPERIENCE_FRAGMENT:
            {
                fr = EditEducationExperienceFragment_.builder().arg(bd).build();
                break;
            }
            // The literal 77 selects SelectEduMajorFragment_.
            case 77:
            {
                fr = SelectEduMajorFragment_.builder().arg(bd).build();
                break;
            }
            
            default:
                break;
        }
        
        if (fr != null)
        {
            // replace swaps out whatever fragment is already in sub_content.
            getSupportFragmentManager().beginTransaction().replace(R.id.sub_content, fr).commit();
            currentFragment = fr;
        }
    }

    @Override
    public void onBackPressed()
    {
        // With a fragment shown, the default back handling is skipped and the fragment's
        // onBackPressed decides what happens.
        if (currentFragment != null)
        {
            currentFragment.onBackPressed();
        }
        else
        {
            super.onBackPressed();
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}
