/*
 * Named link to an image or document; only url is constrained, and a blank url fails bean
 * validation with its message.
 */
package com.cyvofen.medical.sdk.bean.supervise;

import javax.validation.constraints.NotBlank;

import lombok.Getter;
import lombok.Setter;

/**
 * 图片或文档链接
 */
@Getter
@Setter
public class UrlInfo {
    private String name;                                        // 名称

    @NotBlank(message = "链接地址不能为空")
    private String url;                                         // 链接地址
}
