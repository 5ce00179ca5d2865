/*
 * Home screen callbacks receiving banner entries and two HomeModel menu lists, the used menus and
 * all menus.
 */
package com.evdatix.qtt.mvp.view;

import com.evdatix.qtt.mvp.model.entity.BannerModel;
import com.evdatix.qtt.mvp.model.entity.HomeModel;

import java.util.List;

public interface HomeView extends BaseView {

    void getBanner(List<BannerModel> data);

    void getUseMenuSucc(List<HomeModel> data);

    void getAllMenuSucc(List<HomeModel> data);

}
