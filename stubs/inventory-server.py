#!/usr/bin/env python3
"""Stand-in for the inventory server, which cannot be had here.

Answers the two calls of apis/InventoryApi.kt on this machine's loopback and prints one line for
each call it answers:
  POST .../api/agent-mobile/     {"access_token"}  registers a new agent for the server's token
  POST /api/inventory-mobile/    InventoryModel    records the report of a registered agent
Usage: python3 stubs/inventory-server.py PORT TOKEN [INVENTORY_INTERVAL]
"""
import json
import sys
import uuid
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

port, token = int(sys.argv[1]), sys.argv[2]
interval = int(sys.argv[3]) if len(sys.argv) > 3 else 28800
agents = {}  # uuid -> the AgentIdentify fields of a registered agent


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, line):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)
        print(f"{self.command} {self.path} -> {status}: {line}", flush=True)

    def do_POST(self):
        try:
            body = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        except ValueError:
            return self.answer(400, {"detail": "body is not JSON"}, "body is not JSON")
        if self.path == "/api/inventory-mobile/":
            return self.inventory(body.get("request", {}))
        if self.path.endswith("/api/agent-mobile/"):
            return self.register(body.get("access_token"))
        self.answer(404, {"detail": "not found"}, "no such call")

    def register(self, access_token):
        if access_token != token:
            return self.answer(401, {"detail": "invalid token"}, "token refused")
        agent = {"id": len(agents) + 1, "uuid": str(uuid.uuid4()), "platform": "android",
                 "version": "", "report_counter": 0, "last_report": ""}
        agents[agent["uuid"]] = agent
        self.answer(201, agent, f"agent {agent['id']} registered as {agent['uuid']}")

    def inventory(self, request):
        agent = agents.get(request.get("agentId"))
        if agent is None:
            return self.answer(404, {"detail": "unknown agent"}, f"unknown agent {request.get('agentId')!r}")
        content = request.get("content", {})
        agent["report_counter"] += 1
        agent["last_report"] = datetime.now(timezone.utc).isoformat()
        self.answer(200, {"status": "ok", "query_interval": interval, "inventory_interval": interval},
                    f"report {agent['report_counter']} of agent {agent['uuid']}, device {request.get('deviceId')!r}, "
                    f"{len(content.get('softwares', []))} softwares, {len(content.get('networks', []))} networks")

    def log_message(self, *args):
        pass


print(f"inventory server on http://127.0.0.1:{port}/ (inventory_interval {interval})", flush=True)
ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
