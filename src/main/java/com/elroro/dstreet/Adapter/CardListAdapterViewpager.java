/*
 * Supplies one FragmentCardViewpager page per tip, with the page count equal to the size of the
 * tip list given to the constructor. Each page receives its tip both through the fragment
 * constructor and in its argument bundle, along with a 1-based position. Page titles are always
 * empty.
 */
package com.elroro.dstreet.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elroro.dstreet.Fragment.FragmentCardViewpager;
import com.elroro.dstreet.model.response.TipsListResponse;

import java.util.List;

public class CardListAdapterViewpager extends FragmentStatePagerAdapter {

    List<TipsListResponse> tips;


    /**
     * tips stays null with this constructor, and getCount and getItem then throw. Pages need
     * the two-argument form.
     */
    public CardListAdapterViewpager(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }  public CardListAdapterViewpager(FragmentManager supportFragmentManager, List<TipsListResponse> tips) {
        super(supportFragmentManager);
        this.tips = tips;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = new FragmentCardViewpager(tips.get(i));
        // Position i is stored as i + 1, so the first page carries 1. The tip is also stored as a
        // Serializable so the fragment can read it back from its arguments.
        Bundle args = new Bundle();
        // Our object is just an integer
        args.putInt(FragmentCardViewpager.ARG_OBJECT, i + 1);
        args.putSerializable(FragmentCardViewpager.ARG_TIP, tips.get(i));
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public int getCount() {

        return tips.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return "";
    }
}
