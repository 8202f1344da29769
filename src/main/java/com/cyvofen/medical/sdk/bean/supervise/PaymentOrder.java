/*
 * Describes one payment or refund order together with its sub-orders. buildDataKey combines
 * orderType, the order number and the inherited organization code, and toString includes the
 * superclass fields.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import com.cyvofen.medical.sdk.bean.OrganizationData;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.PositiveOrZero;
import javax.validation.constraints.Size;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 支付平台订单
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
public class PaymentOrder extends OrganizationData {
    @NotBlank(message = "支付平台订单号不能为空")
    private String orderNo;                                                       // 支付平台订单号
    
    @Digits(integer = 10, fraction = 2, message = "数字精度为8位整数，2位小数")
    @PositiveOrZero(message = "项目总金额不能为负数")
    private double totalAmount;                                                   // 项目总金额
    
    @Pattern(regexp = "1|2", message = "支付订单或退款订单编码不符合要求")
    private String orderType;                                                     // 支付订单或退款订单编码：1支付，2退款

    @NotEmpty(message = "支付(退款)时间不能为空")
    @Size(min = 19, message = "支付(退款)时间的格式为YYYY-MM-DD HH:mm:ss")
    private String payDate;                                                       // 支付(退款)时间，格式为YYYY-MM-DD HH:mm:ss

    private String originalJssbusiOrderPkid;                                      // 原订单号

    private PaymentOrderDetail[] detailOrderList;                                 // 子订单列表

    @Override
    protected String buildDataKey() {
        // Putting the type first keeps a payment and a refund of the same order number apart, for
        // example 1:A7[ORG1] and 2:A7[ORG1].
        return String.format("%s:%s[%s]",getOrderType(), getOrderNo(), getUnifiedOrgCode());
    }
}
