package kr.co.belsano.config;

/**
 * 고정 값
 */
public class Settings {

	/** 조회하는 MSG_STATE: 1 대기 (3 큐에 넣음, 5 보냄, 6 끝) */
	public static final int[] FETCH_STATES = { 1 };
}
