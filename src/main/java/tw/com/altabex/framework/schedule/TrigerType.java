/*
 * Base for trigger types: it holds the content array passed to setContent, from which subclasses
 * derive start, end, repeat count and interval.
 */
package tw.com.altabex.framework.schedule;

import java.util.Date;

public abstract class TrigerType {

	protected String content[];

	public TrigerType() {
	}

	public String[] getContent() {
		return content;
	}

	public abstract Date getEndDate();

	public abstract int getRepeatCount();

	public abstract long getRepeatInterval();

	public Date getStartDate() {
		return new Date();
	}

	public void setContent(String content[]) {
		this.content = content;
	}
}
