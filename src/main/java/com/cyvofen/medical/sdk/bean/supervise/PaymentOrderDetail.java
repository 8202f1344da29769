/*
 * Holds one sub-order of a PaymentOrder, whose busiType and provider must be non-blank strings
 * drawn from small fixed code sets.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;
import javax.validation.constraints.PositiveOrZero;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PaymentOrderDetail {
    @NotBlank(message = "子订单号不能为空")
    private String detailOrderNo;  // 子订单号

    @Digits(integer = 10, fraction = 2, message = "数字精度为8位整数，2位小数")
    @PositiveOrZero(message = "支付金额不能为负数")
    private String amount; // 支付金额

    @NotBlank(message = "业务类型不能为空")
    @Pattern(regexp = "1|2|3", message = "业务类型不符合要求")
    private String busiType; // 业务类型：1、2、3

    @NotBlank(message = "支付渠道不能为空")
    @Pattern(regexp = "1|3|7", message = "支付渠道类型不符合要求")
    private String provider; // 支付渠道：1、3、7
}
