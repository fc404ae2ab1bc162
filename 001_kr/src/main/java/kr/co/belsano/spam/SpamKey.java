package kr.co.belsano.spam;

import java.util.Objects;

/**
 * 스팸 번호 규칙의 키 (그룹, 수신번호, 회신번호). 빈 그룹은 전체 규칙, 빈 번호는 그 번호를 보지 않는다.
 */
public class SpamKey {

	private final String groupId;
	private final String callTo;
	private final String callFrom;

	public SpamKey(String groupId, String callTo, String callFrom) {
		this.groupId = groupId == null ? "" : groupId;
		this.callTo = callTo == null ? "" : callTo;
		this.callFrom = callFrom == null ? "" : callFrom;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SpamKey)) {
			return false;
		}
		SpamKey k = (SpamKey) o;
		return groupId.equals(k.groupId) && callTo.equals(k.callTo) && callFrom.equals(k.callFrom);
	}

	@Override
	public int hashCode() {
		return Objects.hash(groupId, callTo, callFrom);
	}
}
