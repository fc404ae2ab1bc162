package kr.co.belsano.core.polling.check;

import java.text.SimpleDateFormat;
import java.util.Date;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.state.AltQueue;
import kr.co.belsano.core.state.RcsQueue;
import kr.co.belsano.core.state.ThreadStatusRegistry;
import kr.co.belsano.core.state.XmsQueue;

import org.slf4j.Logger;

import universal.util.StringUtil;

/**
 * 큐를 비우는 발송 스레드가 살아 있는지 본다: 게이트웨이가 있고 켜진 발송 유형마다 최근 60초 안에 상태를 남긴
 * 실행 중 스레드가 하나는 있어야 한다. 없으면 큐에 넣지 않고 DB 에 남겨 둔다.
 */
public class ThreadLivenessChecker {

	private static final long FRESH_MILLIS = 60000L;

	private static final Logger logger = AppConfig.getLogManager().getLogger();

	public static boolean check(String logPrefix) {
		String limit = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - FRESH_MILLIS));
		boolean xms = isAlive(logPrefix, "XMS", AppConfig.getXmsSenderFlag(), AppConfig.getXmsGatewayCount(), XmsQueue.getInstance(), limit);
		boolean alt = isAlive(logPrefix, "ALT", AppConfig.getAltSenderFlag(), AppConfig.getAltGatewayCount(), AltQueue.getInstance(), limit);
		boolean rcs = isAlive(logPrefix, "RCS", AppConfig.getRcsSenderFlag(), AppConfig.getRcsGatewayCount(), RcsQueue.getInstance(), limit);
		return xms && alt && rcs;
	}

	private static boolean isAlive(String logPrefix, String type, String senderFlag, int gateways, ThreadStatusRegistry registry, String limit) {
		if (!StringUtil.toBooleanConvert(senderFlag) || gateways <= 0) {
			return true;
		}
		for (String[] status : registry.values()) {
			if (status[1].equals("true") && status[2].compareTo(limit) >= 0) {
				return true;
			}
		}
		logger.info("{} {} SENDER NOT ALIVE", logPrefix, type);
		return false;
	}
}
