/*
 * Acts as the repository type parameter of the hot-talk view model.
 */
package com.sp.helper.circle.vm.repository;

import com.sp.helper.kotlin.mvvm.BaseRepository;

public class HotTalkRepository extends BaseRepository {

    public void getHotTalkDetail(){
    }

}
