package com.cyvofen.medical.sdk.bean.externalInterface.electronicBill;

import javax.validation.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 电子发票需要的参数
 */
@Getter
@Setter
@ToString(callSuper = true)
public class ElectronicBillServ {

    //业务数据
    @NotBlank(message = "业务数据(即第三章定义的数据)不能为空")
    private String Param;

    //分配ID
    @NotBlank(message = "分配的ID不能为空")
    private String user_id;

    //sign签名
    private String sign;

    //调用唯一码
    private String TID;

    //跟踪标志
    private String CTag;
}
