/*
 * Lookup tables keyed by tag strings such as "AKT-Customer". init fills four maps once. paramsMap
 * holds a default parameter template per tag, with $name$ placeholders left for the caller to
 * replace. prevHomeMap and prevCityMap link each tag to the one before it in a loop, and
 * smallImageMap maps tags to drawable ids. The mergeOutData methods build the JSON-like output
 * strings; every lookup returns null for a tag it does not hold.
 */
package com.tortavio.entity;

import com.tortavio.ankangtong.R;

import java.util.HashMap;
import java.util.Map;

public class BusinessData {
	/**
	 * Created on the first getInstance call and shared after that; calling new BusinessData()
	 * directly builds a separate copy of all the tables.
	 */
	private static BusinessData instance = null;
	/**
	 * These templates use single quotes and $name$ placeholders, which nothing in this class
	 * replaces. $type$ and $ageType$ have no quotes, so whatever replaces them appears as a bare
	 * value, while $versionAreaId$ and $title$ sit inside quotes.
	 */
	private final String configAll = "{'versionAreaId': '$versionAreaId$','type': $type$}";
	private final String configAge = "{'versionAreaId': '$versionAreaId$','type': $type$,'ageType':$ageType$}";
	private final String configCity = "{'versionAreaId': '$versionAreaId$','type': $type$,'title':'$title$'}";

	/**
	 * The map templates add a quoted $module$ placeholder, and the city version also adds $title$.
	 */
	private final String configMapAll = "{'versionAreaId': '$versionAreaId$','type': $type$,'module':'$module$'}";
	private final String configMapCity = "{'versionAreaId': '$versionAreaId$','type': $type$,'module':'$module$','title': '$title$'}";

	/**
	 * Template for the paramObj part of mergeOutData; its $pageName$ and $params$ placeholders are
	 * filled there.
	 */
	private String options;
	private Map<String, String> paramsMap = null;// 查询参数
	private Map<String, String> prevHomeMap = null;// 上一个标签
	private Map<String, String> prevCityMap = null;// 上一个标签
	private Map<String, Integer> smallImageMap = null;// 缩略图

	public static BusinessData getInstance() {
		if (instance == null) {
			instance = new BusinessData();
		}
		return instance;
	}

	public BusinessData() {
		init();
	}

	private void init() {
		// The query value is wrapped in escaped double quotes, so a single-quoted template such as
		// configCity can be put inside it whole without ending the value early.
		options = "{'path':'$pageName$','query':\"$params$\"}";
		// Base tags use configAll, City and Area tags use configCity, AKT-CustomerLR uses
		// configAge, and the two map tags use the module templates.
		paramsMap = new HashMap<String, String>();

		// ------------服务总量
		paramsMap.put("AKT-ServiceTotal", configAll);
		// ------------服务总量——按城市
		paramsMap.put("AKT-ServiceTotalCity", configCity);
		// ------------服务总量——按区域
		paramsMap.put("AKT-ServiceTotalArea", configCity);
		// ------------客户总量
		paramsMap.put("AKT-Customer", configAll);
		// ------------客户总量——按城市
		paramsMap.put("AKT-CustomerCity", configCity);
		// ------------客户总量——按区域
		paramsMap.put("AKT-CustomerArea", configCity);
		// ------------客户总量——城市——新增/流失
		paramsMap.put("AKT-CustomerLR", configAge);
		// ------------工作站总量
		paramsMap.put("AKT-WorkStation", configAll);
		// ------------工作站总量——按城市
		paramsMap.put("AKT-WorkStationCity", configCity);
		// ------------工作站总量——按区域
		paramsMap.put("AKT-WorkStationArea", configCity);
		// ------------专家团队
		paramsMap.put("AKT-ExpertTeam", configAll);
		// ------------专家团队——按城市
		paramsMap.put("AKT-ExpertTeamCity", configCity);
		// ------------专家团队——按区域
		paramsMap.put("AKT-ExpertTeamArea", configCity);
		// ------------地图
		paramsMap.put("AKT-Map", configMapAll);
		// ------------地图——按城市
		paramsMap.put("AKT-MapCity", configMapCity);

		// ------------健康管理
		String configManageAll = "{}";
		// These groups share "{}", which has no placeholders, so their values can be used without
		// any replacement.
		paramsMap.put("AKT-HealthyManage", configManageAll);
		paramsMap.put("AKT-HealthyManage1", configManageAll);
		paramsMap.put("AKT-HealthyManage2", configManageAll);
		paramsMap.put("AKT-HealthyManage3", configManageAll);

		// ------------快速呼救
		String configUrgentCall = "{}";
		paramsMap.put("AKT-UrgentCall", configUrgentCall);
		paramsMap.put("AKT-UrgentCall1", configUrgentCall);
		paramsMap.put("AKT-UrgentCall2", configUrgentCall);
		paramsMap.put("AKT-UrgentCall3", configUrgentCall);
		paramsMap.put("AKT-UrgentCall4", configUrgentCall);
		paramsMap.put("AKT-UrgentCall5", configUrgentCall);

		// ------------主动关怀
		String configActiveCaring = "{}";
		paramsMap.put("AKT-ActiveCaring", configActiveCaring);
		paramsMap.put("AKT-ActiveCaring1", configActiveCaring);
		paramsMap.put("AKT-ActiveCaring2", configActiveCaring);
		paramsMap.put("AKT-ActiveCaring3", configActiveCaring);
		// The only template outside the top group with a placeholder; this tag also has no entry
		// in smallImageMap, so getSmallImage returns null for it.
		String configActiveCaring3_more = "{'imageId':$imageId$}";
		paramsMap.put("AKT-ActiveCaring3_more", configActiveCaring3_more);

		// ------------生活服务
		String configLifeService = "{}";
		paramsMap.put("AKT-LifeService", configLifeService);
		paramsMap.put("AKT-LifeService1", configLifeService);
		paramsMap.put("AKT-LifeService2", configLifeService);
		paramsMap.put("AKT-LifeService3", configLifeService);
		paramsMap.put("AKT-LifeService4", configLifeService);
		paramsMap.put("AKT-LifeService5", configLifeService);
		paramsMap.put("AKT-LifeService6", configLifeService);
		// ------------医疗服务
		String configMedicalServices = "{}";
		paramsMap.put("AKT-MedicalServices", configMedicalServices);
		paramsMap.put("AKT-MedicalServices1", configMedicalServices);
		paramsMap.put("AKT-MedicalServices2", configMedicalServices);
		paramsMap.put("AKT-MedicalServices3", configMedicalServices);
		paramsMap.put("AKT-MedicalServices4", configMedicalServices);
		paramsMap.put("AKT-MedicalServices5", configMedicalServices);

		// Following the links from AKT-ServiceTotal gives AKT-ExpertTeam, AKT-WorkStation,
		// AKT-CustomerLR, AKT-Customer and then AKT-ServiceTotal again, a loop of five; tags
		// outside it, such as AKT-Map, get null.
		prevHomeMap = new HashMap<String, String>();
		prevHomeMap.put("AKT-ServiceTotal", "AKT-ExpertTeam");
		prevHomeMap.put("AKT-Customer", "AKT-ServiceTotal");
		prevHomeMap.put("AKT-CustomerLR", "AKT-Customer");
		prevHomeMap.put("AKT-WorkStation", "AKT-CustomerLR");
		prevHomeMap.put("AKT-ExpertTeam", "AKT-WorkStation");

		prevCityMap = new HashMap<String, String>();
		// The four City tags form one loop: ServiceTotalCity to WorkStationCity to ExpertTeamCity
		// to CustomerCity and back to ServiceTotalCity.
		prevCityMap.put("AKT-ServiceTotalCity", "AKT-WorkStationCity");
		prevCityMap.put("AKT-CustomerCity", "AKT-ServiceTotalCity");
		prevCityMap.put("AKT-ExpertTeamCity", "AKT-CustomerCity");
		prevCityMap.put("AKT-WorkStationCity", "AKT-ExpertTeamCity");
		// The Area tags form a matching loop of four, separate from the City loop, so stepping
		// back never moves from a City tag to an Area tag.
		prevCityMap.put("AKT-ServiceTotalArea", "AKT-WorkStationArea");
		prevCityMap.put("AKT-CustomerArea", "AKT-ServiceTotalArea");
		prevCityMap.put("AKT-ExpertTeamArea", "AKT-CustomerArea");
		prevCityMap.put("AKT-WorkStationArea", "AKT-ExpertTeamArea");

		// Values are drawable resource ids; AKT-Home appears here but not in paramsMap.
		smallImageMap = new HashMap<String, Integer>();
		smallImageMap.put("AKT-ServiceTotal", R.drawable.akt_service_total);
		smallImageMap.put("AKT-ServiceTotalCity", R.drawable.akt_service_city);
		smallImageMap.put("AKT-ServiceTotalArea", R.drawable.akt_service_area);
		smallImageMap.put("AKT-Customer", R.drawable.akt_customer);
		smallImageMap.put("AKT-CustomerCity", R.drawable.akt_customer_city);
		smallImageMap.put("AKT-CustomerArea", R.drawable.akt_customer_area);
		smallImageMap.put("AKT-CustomerLR", R.drawable.akt_customer_lr);
		smallImageMap.put("AKT-WorkStation", R.drawable.akt_work_station);
		smallImageMap.put("AKT-WorkStationCity", R.drawable.akt_work_city);
		smallImageMap.put("AKT-WorkStationArea", R.drawable.akt_work_area);
		smallImageMap.put("AKT-ExpertTeam", R.drawable.akt_expert_team);
		smallImageMap
				.put("AKT-ExpertTeamCity", R.drawable.akt_expert_team_city);
		smallImageMap
				.put("AKT-ExpertTeamArea", R.drawable.akt_expert_team_area);
		smallImageMap.put("AKT-Map", R.drawable.akt_map);
		smallImageMap.put("AKT-MapCity", R.drawable.akt_map_city);
		// AKT-Home is the only tag with an image but no parameter template, so getBusinessByKey
		// returns null for it.
		smallImageMap.put("AKT-Home", R.drawable.akt_home);
		smallImageMap.put("AKT-HealthyManage",
				R.drawable.akt_healthy_manage);
		smallImageMap.put("AKT-HealthyManage1",R.drawable.akt_healthy_manage1);
		smallImageMap.put("AKT-HealthyManage2",R.drawable.akt_healthy_manage2);
		smallImageMap.put("AKT-HealthyManage3",R.drawable.akt_healthy_manage3);
		smallImageMap.put("AKT-UrgentCall",R.drawable.akt_urgent_call);
		smallImageMap.put("AKT-UrgentCall1",R.drawable.akt_urgent_call1);
		smallImageMap.put("AKT-UrgentCall2",R.drawable.akt_urgent_call2);
		smallImageMap.put("AKT-UrgentCall3",R.drawable.akt_urgent_call3);
		smallImageMap.put("AKT-UrgentCall4",R.drawable.akt_urgent_call4);
		smallImageMap.put("AKT-UrgentCall5",R.drawable.akt_urgent_call5);
		smallImageMap.put("AKT-ActiveCaring",R.drawable.akt_active_caring);
		smallImageMap.put("AKT-ActiveCaring1",R.drawable.akt_active_caring1);
		smallImageMap.put("AKT-ActiveCaring2",R.drawable.akt_active_caring2);
		smallImageMap.put("AKT-ActiveCaring3",R.drawable.akt_active_caring3);
		smallImageMap.put("AKT-LifeService",R.drawable.akt_life_service);
		smallImageMap.put("AKT-LifeService1",R.drawable.akt_life_service1);
		smallImageMap.put("AKT-LifeService2",R.drawable.akt_life_service2);
		smallImageMap.put("AKT-LifeService3",R.drawable.akt_life_service3);
		smallImageMap.put("AKT-LifeService4",R.drawable.akt_life_service4);
		smallImageMap.put("AKT-LifeService5",R.drawable.akt_life_service5);
		smallImageMap.put("AKT-LifeService6",R.drawable.akt_life_service6);
		smallImageMap
				.put("AKT-MedicalServices", R.drawable.akt_medical_services);
		smallImageMap.put("AKT-MedicalServices1",
				R.drawable.akt_medical_services1);
		smallImageMap.put("AKT-MedicalServices2",
				R.drawable.akt_medical_services2);
		smallImageMap.put("AKT-MedicalServices3",
				R.drawable.akt_medical_services3);
		smallImageMap.put("AKT-MedicalServices4",
				R.drawable.akt_medical_services4);
		smallImageMap.put("AKT-MedicalServices5",
				R.drawable.akt_medical_services5);
	}

	/*
	 * 根据keystr获取默认参数
	 */
	public String getBusinessByKey(String keyStr) {
		// Returns the template with its placeholders still in place, or null for an unknown key.
		return paramsMap.get(keyStr);
	}

	/*
	 * 拼接字符串
	 */
	public String mergeOutData(String type) {
		// For example, type "chart" gives {"type":"chart"}; type is inserted as given.
		return "{" + "\"type\":" + "\"" + type + "\"" + "}";
	}

	/*
	 * 拼接字符串
	 */
	public String mergeOutData(String screen, String type, String pageName,
			String params) {
		// A null params becomes empty because String.replace throws NullPointerException on a null
		// replacement; pageName must not be null for the same reason.
		params = (params == null ? "" : params);
		// Trace: screen "s", type "t", pageName "p" and params "{}" give
		// {"screen":"s","type":"t","paramObj":{'path':'p','query':"{}"}}.
		String paramsTemp = options.replace("$pageName$", pageName).replace(
				"$params$", params);
		return "{" + "\"screen\":" + "\"" + screen + "\"" + "," + "\"type\":"
				+ "\"" + type + "\"" + "," + "\"paramObj\":" + paramsTemp + "}";
	}

	public String getHomePrevTag(String tag) {
		// Previous tag in the home loop, or null for a tag outside it.
		return prevHomeMap.get(tag);
	}

	public String getCityPrevTag(String tag) {
		// Previous tag within the City loop or the Area loop, or null.
		return prevCityMap.get(tag);
	}

	// 根据ID 获取小图标
	public Integer getSmallImage(String tagId) {
		// Returns null for unknown tags, so unboxing the result straight to int would throw
		// NullPointerException.
		return smallImageMap.get(tagId);
	}
}
