/*
 * Runs Bean Validation on any object through one validator built once and shared. Messages are
 * grouped by property path.
 */
package com.cyvofen.util.validation;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * Bean校验工具
 */
public class ValidationUtils {

    private static final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * 校验对象, 错误信息按属性路径汇总, 同一属性的多条信息以逗号连接
     */
    public static ValidationResult validate(Object obj) {
        ValidationResult result = new ValidationResult();
        Set<ConstraintViolation<Object>> violations = validator.validate(obj);
        if (!violations.isEmpty()) {
            Map<String, String> errorMsg = new HashMap<>();
            for (ConstraintViolation<Object> violation : violations) {
                // merge joins repeats, so two violations on name give "msgA,msgB"; the order of
                // that pair follows set iteration, which is not fixed.
                errorMsg.merge(violation.getPropertyPath().toString(), violation.getMessage(), (a, b) -> a + "," + b);
            }
            result.setHasErrors(true);
            result.setErrorMsg(errorMsg);
        }
        // With no violations the result keeps its defaults and no error map is set.
        return result;
    }
}
