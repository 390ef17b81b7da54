package move.car.util;

import java.util.Map;

/**
 * Alipay's payV2 answer. resultStatus "9000" is paid, "6001" cancelled by the user.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
