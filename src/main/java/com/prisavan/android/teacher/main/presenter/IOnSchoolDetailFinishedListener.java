package com.prisavan.android.teacher.main.presenter;

import com.prisavan.android.teacher.main.response.StudentDetail;

import java.util.List;

/**
 * 驾校详情请求数据返回层
 *
 */
public interface IOnSchoolDetailFinishedListener {
    /**
     * 获取驾校详情数据接口请求成功的时候, 跳转驾校详情界面
     *
     * @param studentDetails 驾校详情实体类
     */
    void onSuccess(List<StudentDetail> studentDetails);

    /**
     * 获取驾校详情数据接口请求失败的时候,显示错误信息
     *
     * @param error 错误信息
     */
    void onFail(String error);
}
