/*
 * Turns an accepted click on a PersonalFragment view into a call to the fragment's onClick, using
 * ButterKnife's debouncing base class and the references passed in.
 */
package app.discount.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.module.discount.ui.fragments.PersonalFragment;
import com.module.discount.ui.fragments.PersonalFragment_ViewBinding;

/**
 * @FileName: app.discount.listeners.PersonalShopClickListener.java
 */

public class PersonalShopClickListener extends DebouncingOnClickListener {
     public final PersonalFragment_ViewBinding binding;
     public final PersonalFragment fragment;

     /**
      * Takes both references as given and checks neither; a null fragment only shows up as a
      * NullPointerException at the first accepted click.
      */
     public PersonalShopClickListener(PersonalFragment_ViewBinding binding, PersonalFragment fragment) {
          this.binding = binding;
          this.fragment = fragment;
     }

     /**
      * This runs only after the base class has filtered out repeat clicks. It passes the clicked
      * view, unchanged, to the fragment's own onClick.
      */
     @Override
     public void doClick(View view) {
          this.fragment.onClick(view);
     }
}
