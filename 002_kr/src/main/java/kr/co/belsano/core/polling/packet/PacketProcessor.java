/*
 * Checks one message before sending and records the first failing reason (link, duplicate key,
 * receiver number, attachment) in the caller's response object.
 */
package kr.co.belsano.core.polling.packet;

import java.nio.file.Files;
import java.nio.file.Path;

import org.slf4j.Logger;

import kr.co.belsano.config.AppConfig;
import kr.co.belsano.core.data.vo.MessageVO;
import kr.co.belsano.core.packet.Message;
import kr.co.belsano.core.queue.cache.MsgKeyCheck;

/**
 * 발송 전 검사. 보내면 안 되는 메시지는 res 에 KEY, CODE, DATA 를 채우고, 보낼 메시지는 res 를 비워 둔다.
 * 코드: 301 링크 없음, 302 중복 키, 303 수신번호 없음, 304 첨부 파일 없음.
 */
public class PacketProcessor {

	private final Logger logger = AppConfig.getLogManager().getLogger();
	private final String logPrefix;

	public PacketProcessor(String logPrefix) {
		this.logPrefix = logPrefix;
	}

	/**
	 * The first failing check wins, so a message with no link reports 301 even when its key is
	 * also a duplicate. res is never cleared here, so pass in an empty one.
	 */
	public void process(boolean connected, String senderType, MessageVO m, Message res) {
		String key = String.valueOf(m.getMsgKey());

		if (!connected) {
			fill(res, key, "301", "NO GATEWAY LINK");
		} else if (!m.getResendYn().equalsIgnoreCase("Y") && MsgKeyCheck.getInstance().contains(key)) {
			fill(res, key, "302", "DUPLICATE KEY");
		} else if (m.getPhone() == null || m.getPhone().trim().isEmpty()) {
			fill(res, key, "303", "NO RECEIVER NUMBER");
		} else {
			// A null or empty name means no attachment. The scan stops at the first unreadable
			// file.
			for (String name : new String[] { m.getXmsFileName1(), m.getXmsFileName2(), m.getXmsFileName3() }) {
				if (name != null && !name.isEmpty() && !Files.isReadable(Path.of(name))) {
					fill(res, key, "304", "FILE NOT FOUND " + name);
					break;
				}
			}
		}

		if (!Message.isEmpty(res)) {
			logger.info("{} {} MSG_KEY[{}] CODE[{}] DATA[{}]", logPrefix, senderType, key, res.getCode(), res.getData());
		}
	}

	private void fill(Message res, String key, String code, String data) {
		res.setMsgKey(key);
		res.setCode(code);
		res.setData(data);
	}
}
