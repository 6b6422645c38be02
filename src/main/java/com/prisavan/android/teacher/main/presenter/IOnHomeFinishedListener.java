package com.prisavan.android.teacher.main.presenter;

import com.prisavan.android.teacher.main.response.HomeStudentList;

import java.util.List;

/**
 * 首页请求数据返回层
 *
 */
public interface IOnHomeFinishedListener {
    /**
     * 获取首页数据接口请求成功的时候,跳转到首页界面
     *
     * @param studentLists 学员信息实体类
     */
    void onSuccess(List<HomeStudentList> studentLists);

    /**
     * 获取首页数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    void onFail(String error);
}
