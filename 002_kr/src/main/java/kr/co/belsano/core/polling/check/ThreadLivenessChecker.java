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
 * 큐를 비우는 발송 스레드가 살아 있는지 본다: 게이트웨이가 있고 켜진 발송 유형 중 하나라도 최근 60초 안에 상태를
 * 남긴 실행 중 스레드가 있어야 한다. 하나도 없으면 큐에 넣지 않고 DB 에 남겨 둔다.
 */
public class ThreadLivenessChecker {

	private static final long FRESH_MILLIS = 60000L;

	private static final Logger logger = AppConfig.getLogManager().getLogger();

	public static boolean check(String logPrefix) {
		String limit = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() - FRESH_MILLIS));
		int xms = isAlive(logPrefix, "XMS", AppConfig.getXmsSenderFlag(), AppConfig.getXmsGatewayCount(), XmsQueue.getInstance(), limit);
		int alt = isAlive(logPrefix, "ALT", AppConfig.getAltSenderFlag(), AppConfig.getAltGatewayCount(), AltQueue.getInstance(), limit);
		int rcs = isAlive(logPrefix, "RCS", AppConfig.getRcsSenderFlag(), AppConfig.getRcsGatewayCount(), RcsQueue.getInstance(), limit);
		// 한 유형의 게이트웨이가 죽어도 다른 유형은 계속 가져온다 (죽은 유형의 메시지는 큐에서 기다린다)
		return (xms == 0 && alt == 0 && rcs == 0) || xms == 1 || alt == 1 || rcs == 1;
	}

	/** 1 살아 있음, -1 없음, 0 발송 유형이 꺼졌거나 게이트웨이가 없음 */
	private static int isAlive(String logPrefix, String type, String senderFlag, int gateways, ThreadStatusRegistry registry, String limit) {
		if (!StringUtil.toBooleanConvert(senderFlag) || gateways <= 0) {
			return 0;
		}
		for (String[] status : registry.values()) {
			if (status[1].equals("true") && status[2].compareTo(limit) >= 0) {
				return 1;
			}
		}
		logger.info("{} {} SENDER NOT ALIVE", logPrefix, type);
		return -1;
	}
}
