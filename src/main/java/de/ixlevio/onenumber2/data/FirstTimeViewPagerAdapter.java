/*
 * Supplies a ViewPager with two onboarding pages, each an inflated slider_first_time view showing
 * one image, header and description from index-matched arrays. instantiateItem adds the view to
 * the container and returns that same view as the page key. isViewFromObject checks that key by
 * identity, and destroyItem removes it.
 */
package de.ixlevio.onenumber2.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import de.ixlevio.onenumber2.R;

public class FirstTimeViewPagerAdapter extends PagerAdapter {

    // Controller / Context

    private Context context;
    LayoutInflater layoutInflater;

    // Assets

    private int[] imageArray;
    /**
     * Read at the same position as imageArray and descriptionArray. getCount uses this array's
     * length, so the other two must be at least as long, or instantiateItem throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] headerArray;
    private String[] descriptionArray;

    public FirstTimeViewPagerAdapter(Context context) {
        this.context = context;
        imageArray = new int[]{
                R.drawable.onenumber_ftp1,
                R.drawable.onenumber_ftp2
        };

        headerArray = new String[]{
                context.getResources().getString(R.string.activityFirstTimeHeaderPage1),
                context.getResources().getString(R.string.activityFirstTimeHeaderPage2)
        };

        descriptionArray = new String[]{
                context.getResources().getString(R.string.activityFirstTimeDescPage1),
                context.getResources().getString(R.string.activityFirstTimeDescPage2)
        };
    }


    @Override
    public int getCount() {
        return headerArray.length;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        // The page key is the view itself, as returned by instantiateItem.
        return (v == obj);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.slider_first_time, container, false);

        // Initialize and link the content-views
        TextView sliderHeader = view.findViewById(R.id.tvAFTSliderHeader);
        TextView sliderDescription = view.findViewById(R.id.tvAFTSliderDesc);
        TextView sliderArrowLeft = view.findViewById(R.id.tvAFT11);
        TextView sliderArrowRight = view.findViewById(R.id.tvAFT12);
        ImageView sliderImg = view.findViewById(R.id.ivAFTSlider);

        // Both texts are only shown on the first page
        switch (position) {
            case 0: {
                sliderArrowLeft.setVisibility(View.VISIBLE);
                sliderArrowRight.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                sliderArrowLeft.setVisibility(View.INVISIBLE);
                sliderArrowRight.setVisibility(View.INVISIBLE);
                break;
            }
            // Reached only if getCount grows beyond 2; such a page would also need entries in all
            // three arrays.
            default: {
                sliderArrowLeft.setVisibility(View.INVISIBLE);
                sliderArrowRight.setVisibility(View.INVISIBLE);
                break;
            }
        }

        sliderImg.setImageResource(imageArray[position]);
        sliderHeader.setText(headerArray[position]);
        sliderDescription.setText(descriptionArray[position]);
        // PagerAdapter expects instantiateItem to add the page to the container itself; without
        // this line the page would never appear.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts to RelativeLayout, so the root of slider_first_time must be a RelativeLayout, or
        // destroying a page throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }
}
