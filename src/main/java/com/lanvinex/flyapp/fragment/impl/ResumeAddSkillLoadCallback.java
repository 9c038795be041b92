/*
 * Handles the reply to the skill-loading request for the add-skill screen. On success it closes
 * the loading dialog, stores the returned skill groups on the fragment, and copies the children of
 * groups 0 to 4 into five separate selectable lists, one list per group position. It then appends
 * an add entry to the last list and asks the fragment to refresh its adapters. On failure or error
 * it closes the dialog and shows the message as a toast. All the state it touches lives on the
 * fragment passed in.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumeAddSkillLoadCallback extends ApiCallbackAdapter {
   /**
    * Fragment whose dialog, skill lists and context this callback reads and fills; it is set once
    * here and never replaced.
    */
   final ResumeAddSkillFragment fragment;

   ResumeAddSkillLoadCallback(
       final ResumeAddSkillFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onSuccess(final Result<Object> result) {
      fragment.loadingDialog.dismiss();
      // The raw groups are kept on the fragment as well as being unpacked into the lists below.
      fragment.skillList = result.getSkillData();
      // With no groups nothing is added and notifyAdapter is not called; the dialog has already
      // been closed above.
      if (fragment.skillList != null) {
         // Group positions are fixed: index 0 feeds ldataList, 1 cdataList, 2 odataList, 3
         // certificationList and 4 edataList, so the reply must carry at least five groups in that
         // order; a group whose child list is null is skipped.
         if (fragment.skillList.get(0).getSonData() != null) {
            for (int i = 0; i < fragment.skillList.get(0).getSonData().size(); i++) {
               final SelectMoreModel model = new SelectMoreModel();
               model.setId(fragment.skillList.get(0).getSonData().get(i).getnId());
               model.setName(fragment.skillList.get(0).getSonData().get(i).getStrName());
               // The sort number reuses the child's id, so a child with nId 7 becomes id 7 with
               // sort number 7.
               model.setSortNum(fragment.skillList.get(0).getSonData().get(i).getnId());
               model.setIsSelect(fragment.skillList.get(0).getSonData().get(i).getnIsSelect());
               // Models are appended to whatever each list already holds.
               fragment.ldataList.add(model);
            }
         }
         if (fragment.skillList.get(1).getSonData() != null) {
            for (int i = 0; i < fragment.skillList.get(1).getSonData().size(); i++) {
               final SelectMoreModel model = new SelectMoreModel();
               model.setId(fragment.skillList.get(1).getSonData().get(i).getnId());
               model.setName(fragment.skillList.get(1).getSonData().get(i).getStrName());
               model.setSortNum(fragment.skillList.get(1).getSonData().get(i).getnId());
               model.setIsSelect(fragment.skillList.get(1).getSonData().get(i).getnIsSelect());
               fragment.cdataList.add(model);
            }
         }
         if (fragment.skillList.get(2).getSonData() != null) {
            for (int i = 0; i < fragment.skillList.get(2).getSonData().size(); i++) {
               final SelectMoreModel model = new SelectMoreModel();
               model.setId(fragment.skillList.get(2).getSonData().get(i).getnId());
               model.setName(fragment.skillList.get(2).getSonData().get(i).getStrName());
               model.setSortNum(fragment.skillList.get(2).getSonData().get(i).getnId());
               model.setIsSelect(fragment.skillList.get(2).getSonData().get(i).getnIsSelect());
               fragment.odataList.add(model);
            }
         }
         if (fragment.skillList.get(3).getSonData() != null) {
            for (int i = 0; i < fragment.skillList.get(3).getSonData().size(); i++) {
               final SelectMoreModel model = new SelectMoreModel();
               model.setId(fragment.skillList.get(3).getSonData().get(i).getnId());
               model.setName(fragment.skillList.get(3).getSonData().get(i).getStrName());
               model.setSortNum(fragment.skillList.get(3).getSonData().get(i).getnId());
               model.setIsSelect(fragment.skillList.get(3).getSonData().get(i).getnIsSelect());
               fragment.certificationList.add(model);
            }
         }
         if (fragment.skillList.get(4).getSonData() != null) {
            for (int i = 0; i < fragment.skillList.get(4).getSonData().size(); i++) {
               final SelectMoreModel model = new SelectMoreModel();
               model.setId(fragment.skillList.get(4).getSonData().get(i).getnId());
               model.setName(fragment.skillList.get(4).getSonData().get(i).getStrName());
               model.setSortNum(fragment.skillList.get(4).getSonData().get(i).getnId());
               model.setIsSelect(fragment.skillList.get(4).getSonData().get(i).getnIsSelect());
               fragment.edataList.add(model);
            }
         }
         // trailing "add" entry with id -1
         final SelectMoreModel model = new SelectMoreModel();
         // An id and sort number of -1 set the add entry apart from real skills, whose values come
         // from the children's nId; it goes only into the group-4 list, after all its real items.
         model.setId(-1);
         model.setName(fragment.getString(R.string.carreet_planing_add));
         model.setSortNum(-1);
         fragment.edataList.add(model);
         // The refresh runs only once all five lists and the add entry are filled.
         fragment.notifyAdapter();

      }
   }

   @Override
   public void onFailure(final int errorCode, final String msg) {
      super.onFailure(errorCode, msg);
      // The failure and error paths both close the dialog and toast the message, leaving the
      // fragment's lists unchanged.
      fragment.loadingDialog.dismiss();
      ToastUtil.show(fragment.context, msg);
   }

   @Override
   public void onError(final String msg) {
      super.onError(msg);
      fragment.loadingDialog.dismiss();
      ToastUtil.show(fragment.context, msg);
   }
}
