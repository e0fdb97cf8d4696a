/*
 * Binds the views of the layout activity_choose_plan to thirty typed final fields, in the same
 * pattern as the other binding here. An inflate overload inflates the layout and passes its root
 * to bind, or a caller hands bind an existing root directly. bind finds each child under that root
 * in alphabetical order of field name and stops at the first one that is absent, throwing with its
 * resource name. Otherwise it passes all the views to the private constructor, and getRoot returns
 * the root afterwards.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityChoosePlanBinding implements ViewBinding {
   /**
    * Holds the root given to bind, cast to ConstraintLayout; getRoot is its only accessor, and it
    * is never swapped after construction.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each view field is public, final and assigned only in the constructor, so callers read the
    * views bind found but cannot replace them.
    */
   @NonNull
   public final LinearLayoutCompat basicBestseller;

   /**
    * The three MaterialCardView fields, cardBasic, cardPrime and cardStandard, share one type, so
    * the compiler cannot catch an exchange between them in the constructor or in bind.
    */
   @NonNull
   public final MaterialCardView cardBasic;

   @NonNull
   public final MaterialCardView cardPrime;

   @NonNull
   public final MaterialCardView cardStandard;

   @NonNull
   public final ConstraintLayout clHeader;

   /**
    * clPlan, llDuration, txtAmount and txtGst have no suffix, while each has counterparts suffixed
    * Prime and Standard. Code that updates one of these sets likely has to touch the matching
    * fields too, since they are separate views.
    */
   @NonNull
   public final ConstraintLayout clPlan;

   @NonNull
   public final ConstraintLayout clPlanPrime;

   @NonNull
   public final ConstraintLayout clPlanStandard;

   /**
    * divider1 and the other divider fields are typed as plain View, so bind accepts any view class
    * at those IDs.
    */
   @NonNull
   public final View divider1;

   @NonNull
   public final View dividerBasic;

   @NonNull
   public final View dividerPrime;

   @NonNull
   public final View dividerStandard;

   @NonNull
   public final View dividerTop;

   @NonNull
   public final LinearLayoutCompat llDuration;

   @NonNull
   public final LinearLayoutCompat llDurationPrime;

   @NonNull
   public final LinearLayoutCompat llDurationStandard;

   @NonNull
   public final LinearLayoutCompat primeBestseller;

   @NonNull
   public final RecyclerView recyclerPlans;

   @NonNull
   public final LinearLayoutCompat standardBestseller;

   @NonNull
   public final AppCompatTextView txtAmount;

   @NonNull
   public final AppCompatTextView txtAmountPrime;

   @NonNull
   public final AppCompatTextView txtAmountStandard;

   @NonNull
   public final AppCompatTextView txtBasic;

   @NonNull
   public final AppCompatTextView txtChooseRightPlan;

   @NonNull
   public final AppCompatTextView txtGetPremium;

   @NonNull
   public final AppCompatTextView txtGst;

   @NonNull
   public final AppCompatTextView txtGstPrime;

   @NonNull
   public final AppCompatTextView txtGstStandard;

   @NonNull
   public final AppCompatTextView txtPrime;

   @NonNull
   public final AppCompatTextView txtStandard;

   /**
    * Private, so only bind creates instances. Arguments are positional and follow the same
    * alphabetical order as the lookups; eleven AppCompatTextView and six LinearLayoutCompat
    * parameters mean a misordered argument compiles and binds the wrong view.
    */
   private ActivityChoosePlanBinding(@NonNull ConstraintLayout rootView,
       @NonNull LinearLayoutCompat basicBestseller, @NonNull MaterialCardView cardBasic,
       @NonNull MaterialCardView cardPrime, @NonNull MaterialCardView cardStandard,
       @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clPlan,
       @NonNull ConstraintLayout clPlanPrime, @NonNull ConstraintLayout clPlanStandard,
       @NonNull View divider1, @NonNull View dividerBasic, @NonNull View dividerPrime,
       @NonNull View dividerStandard, @NonNull View dividerTop,
       @NonNull LinearLayoutCompat llDuration, @NonNull LinearLayoutCompat llDurationPrime,
       @NonNull LinearLayoutCompat llDurationStandard, @NonNull LinearLayoutCompat primeBestseller,
       @NonNull RecyclerView recyclerPlans, @NonNull LinearLayoutCompat standardBestseller,
       @NonNull AppCompatTextView txtAmount, @NonNull AppCompatTextView txtAmountPrime,
       @NonNull AppCompatTextView txtAmountStandard, @NonNull AppCompatTextView txtBasic,
       @NonNull AppCompatTextView txtChooseRightPlan, @NonNull AppCompatTextView txtGetPremium,
       @NonNull AppCompatTextView txtGst, @NonNull AppCompatTextView txtGstPrime,
       @NonNull AppCompatTextView txtGstStandard, @NonNull AppCompatTextView txtPrime,
       @NonNull AppCompatTextView txtStandard) {
     this.rootView = rootView;
     this.basicBestseller = basicBestseller;
     this.cardBasic = cardBasic;
     this.cardPrime = cardPrime;
     this.cardStandard = cardStandard;
     this.clHeader = clHeader;
     this.clPlan = clPlan;
     this.clPlanPrime = clPlanPrime;
     this.clPlanStandard = clPlanStandard;
     this.divider1 = divider1;
     this.dividerBasic = dividerBasic;
     this.dividerPrime = dividerPrime;
     this.dividerStandard = dividerStandard;
     this.dividerTop = dividerTop;
     this.llDuration = llDuration;
     this.llDurationPrime = llDurationPrime;
     this.llDurationStandard = llDurationStandard;
     this.primeBestseller = primeBestseller;
     this.recyclerPlans = recyclerPlans;
     this.standardBestseller = standardBestseller;
     this.txtAmount = txtAmount;
     this.txtAmountPrime = txtAmountPrime;
     this.txtAmountStandard = txtAmountStandard;
     this.txtBasic = txtBasic;
     this.txtChooseRightPlan = txtChooseRightPlan;
     this.txtGetPremium = txtGetPremium;
     this.txtGst = txtGst;
     this.txtGstPrime = txtGstPrime;
     this.txtGstStandard = txtGstStandard;
     this.txtPrime = txtPrime;
     this.txtStandard = txtStandard;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and false, so the returned root is unattached and, with no parent to
     // build layout params from, the layout_ attributes on the layout's root are not applied.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityChoosePlanBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Always passes false so that the inflater returns the layout's own root rather than the
     // parent; the parent, if given, only supplies layout params here.
     View root = inflater.inflate(R.layout.activity_choose_plan, parent, false);
     if (attachToParent) {
       // Attaching happens here instead of inside the inflater. A true flag with a null parent
       // throws NullPointerException at this call, after inflation.
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityChoosePlanBinding bind(@NonNull View rootView) {
     // Leaves the block at the first missing view; id then holds that view's ID.
     int id;
     missingId: {
       id = R.id.basic_bestseller;
       // Each lookup's result is assigned to a typed local, so a view of another class at this ID
       // throws ClassCastException at the assignment, not the missing-view exception below.
       LinearLayoutCompat basicBestseller = ViewBindings.findChildViewById(rootView, id);
       if (basicBestseller == null) {
         break missingId;
       }

       // The three card lookups run in a row because the order is alphabetical by field name, not
       // by where the views sit in the layout.
       id = R.id.card_basic;
       MaterialCardView cardBasic = ViewBindings.findChildViewById(rootView, id);
       if (cardBasic == null) {
         break missingId;
       }

       id = R.id.card_prime;
       MaterialCardView cardPrime = ViewBindings.findChildViewById(rootView, id);
       if (cardPrime == null) {
         break missingId;
       }

       id = R.id.card_standard;
       MaterialCardView cardStandard = ViewBindings.findChildViewById(rootView, id);
       if (cardStandard == null) {
         break missingId;
       }

       id = R.id.cl_header;
       ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
       if (clHeader == null) {
         break missingId;
       }

       id = R.id.cl_plan;
       ConstraintLayout clPlan = ViewBindings.findChildViewById(rootView, id);
       if (clPlan == null) {
         break missingId;
       }

       id = R.id.cl_plan_prime;
       ConstraintLayout clPlanPrime = ViewBindings.findChildViewById(rootView, id);
       if (clPlanPrime == null) {
         break missingId;
       }

       id = R.id.cl_plan_standard;
       ConstraintLayout clPlanStandard = ViewBindings.findChildViewById(rootView, id);
       if (clPlanStandard == null) {
         break missingId;
       }

       // The divider lookups come next in the same alphabetical run, ending with divider_top. If,
       // say, divider_basic and divider_top were both absent, only divider_basic would be
       // reported.
       id = R.id.divider_1;
       View divider1 = ViewBindings.findChildViewById(rootView, id);
       if (divider1 == null) {
         break missingId;
       }

       id = R.id.divider_basic;
       View dividerBasic = ViewBindings.findChildViewById(rootView, id);
       if (dividerBasic == null) {
         break missingId;
       }

       id = R.id.divider_prime;
       View dividerPrime = ViewBindings.findChildViewById(rootView, id);
       if (dividerPrime == null) {
         break missingId;
       }

       id = R.id.divider_standard;
       View dividerStandard = ViewBindings.findChildViewById(rootView, id);
       if (dividerStandard == null) {
         break missingId;
       }

       id = R.id.divider_top;
       View dividerTop = ViewBindings.findChildViewById(rootView, id);
       if (dividerTop == null) {
         break missingId;
       }

       id = R.id.ll_duration;
       LinearLayoutCompat llDuration = ViewBindings.findChildViewById(rootView, id);
       if (llDuration == null) {
         break missingId;
       }

       id = R.id.ll_duration_prime;
       LinearLayoutCompat llDurationPrime = ViewBindings.findChildViewById(rootView, id);
       if (llDurationPrime == null) {
         break missingId;
       }

       id = R.id.ll_duration_standard;
       LinearLayoutCompat llDurationStandard = ViewBindings.findChildViewById(rootView, id);
       if (llDurationStandard == null) {
         break missingId;
       }

       // prime_bestseller is checked long after basic_bestseller, and standard_bestseller comes
       // after recycler_plans, because the sort is by whole field name rather than by the prefix
       // each one shares with its card.
       id = R.id.prime_bestseller;
       LinearLayoutCompat primeBestseller = ViewBindings.findChildViewById(rootView, id);
       if (primeBestseller == null) {
         break missingId;
       }

       id = R.id.recycler_plans;
       RecyclerView recyclerPlans = ViewBindings.findChildViewById(rootView, id);
       if (recyclerPlans == null) {
         break missingId;
       }

       id = R.id.standard_bestseller;
       LinearLayoutCompat standardBestseller = ViewBindings.findChildViewById(rootView, id);
       if (standardBestseller == null) {
         break missingId;
       }

       // From here on only AppCompatTextView lookups remain, from txt_amount through txt_standard;
       // a missing one among these is reported only if all nineteen earlier lookups found their
       // views.
       id = R.id.txt_amount;
       AppCompatTextView txtAmount = ViewBindings.findChildViewById(rootView, id);
       if (txtAmount == null) {
         break missingId;
       }

       id = R.id.txt_amount_prime;
       AppCompatTextView txtAmountPrime = ViewBindings.findChildViewById(rootView, id);
       if (txtAmountPrime == null) {
         break missingId;
       }

       id = R.id.txt_amount_standard;
       AppCompatTextView txtAmountStandard = ViewBindings.findChildViewById(rootView, id);
       if (txtAmountStandard == null) {
         break missingId;
       }

       id = R.id.txt_basic;
       AppCompatTextView txtBasic = ViewBindings.findChildViewById(rootView, id);
       if (txtBasic == null) {
         break missingId;
       }

       id = R.id.txt_choose_right_plan;
       AppCompatTextView txtChooseRightPlan = ViewBindings.findChildViewById(rootView, id);
       if (txtChooseRightPlan == null) {
         break missingId;
       }

       id = R.id.txt_get_premium;
       AppCompatTextView txtGetPremium = ViewBindings.findChildViewById(rootView, id);
       if (txtGetPremium == null) {
         break missingId;
       }

       id = R.id.txt_gst;
       AppCompatTextView txtGst = ViewBindings.findChildViewById(rootView, id);
       if (txtGst == null) {
         break missingId;
       }

       id = R.id.txt_gst_prime;
       AppCompatTextView txtGstPrime = ViewBindings.findChildViewById(rootView, id);
       if (txtGstPrime == null) {
         break missingId;
       }

       id = R.id.txt_gst_standard;
       AppCompatTextView txtGstStandard = ViewBindings.findChildViewById(rootView, id);
       if (txtGstStandard == null) {
         break missingId;
       }

       id = R.id.txt_prime;
       AppCompatTextView txtPrime = ViewBindings.findChildViewById(rootView, id);
       if (txtPrime == null) {
         break missingId;
       }

       id = R.id.txt_standard;
       AppCompatTextView txtStandard = ViewBindings.findChildViewById(rootView, id);
       if (txtStandard == null) {
         break missingId;
       }

       // Built only when all thirty lookups succeed. The root cast is done last, so a root that is
       // not a ConstraintLayout still throws ClassCastException, but only after every child was
       // found.
       return new ActivityChoosePlanBinding((ConstraintLayout) rootView, basicBestseller, cardBasic,
           cardPrime, cardStandard, clHeader, clPlan, clPlanPrime, clPlanStandard, divider1,
           dividerBasic, dividerPrime, dividerStandard, dividerTop, llDuration, llDurationPrime,
           llDurationStandard, primeBestseller, recyclerPlans, standardBestseller, txtAmount,
           txtAmountPrime, txtAmountStandard, txtBasic, txtChooseRightPlan, txtGetPremium, txtGst,
           txtGstPrime, txtGstStandard, txtPrime, txtStandard);
     }
     // Reached only by a break from the labelled block. With card_prime missing, the break happens
     // at the third check, id holds the card_prime ID, and its resource name is what appears after
     // the fixed message prefix.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
